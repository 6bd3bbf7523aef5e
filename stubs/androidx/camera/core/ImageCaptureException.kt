// Stand-in for CameraX (androidx.camera), which no registry here serves; a camera is a device.
package androidx.camera.core

class ImageCaptureException(val imageCaptureError: Int, message: String, cause: Throwable?) : Exception(message, cause)
