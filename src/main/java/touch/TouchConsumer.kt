/*
 * Touch handling that swallows events after the view has processed them.
 */
package touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Consumes every touch on the view, so none reaches the views beneath it, while the view's own
 * handling (its press state and click) still runs.
 */
class TouchConsumer : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        view.onTouchEvent(event)
        // Returns true even when onTouchEvent declines the event, which stops the event from going
        // further.
        return true
    }
}
