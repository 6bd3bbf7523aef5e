// Stand-in for CameraX (androidx.camera), which no registry here serves; a camera is a device.
package androidx.camera.core

class CameraSelector private constructor() {
    companion object {
        /**
         * Unlike CameraX's, this selector carries no lens-facing filter.
         */
        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector()
    }
}
