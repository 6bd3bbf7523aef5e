/*
 * Static helpers that round a view's corners and set its click listener.
 */
package views

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

object ViewUtils {
    /** Clips the view to a rounded rectangle; the radius is in dp. */
    @JvmStatic
    fun setRadius(view: View, radius: Float) {
        // dp to pixels: radius 8 at density 2.0 gives 16 px.
        val pixels = radius * view.resources.displayMetrics.density
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, pixels)
            }
        }
        // Without this the outline only shapes shadows; the content is not clipped.
        view.clipToOutline = true
    }

    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }
}
