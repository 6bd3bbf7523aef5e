// Stand-in for CameraX (androidx.camera), which no registry here serves; a camera is a device.
// No frames come from it: the surface provider is only kept.
package androidx.camera.core

class Preview private constructor() : UseCase() {
    var surfaceProvider: SurfaceProvider? = null
        private set

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
    }

    /**
     * Empty here; CameraX's declares onSurfaceRequested.
     */
    interface SurfaceProvider

    class Builder {
        fun build() = Preview()
    }
}
