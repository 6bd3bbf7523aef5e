// Stand-in for CameraX's PreviewView (androidx.camera), which no registry here serves; a camera is
// a device, so the view stays empty.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Preview

/**
 * Unlike CameraX's, only this constructor exists.
 */
class PreviewView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val surfaceProvider = object : Preview.SurfaceProvider {}
}
