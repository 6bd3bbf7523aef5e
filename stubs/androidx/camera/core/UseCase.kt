// Stand-in for CameraX (androidx.camera), which no registry here serves; a camera is a device.
package androidx.camera.core

/** A use case is live only while ProcessCameraProvider holds it bound to a lifecycle. */
abstract class UseCase {
    var isBound = false
        internal set
}
