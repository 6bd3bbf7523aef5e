/*
 * Shows the height-measuring screen as the window's entire content.
 */
package com.draririo.measuringdistancemeter

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.draririo.measuringdistancemeter.module.measure.height.HeightMeasureFragment

class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager has already restored the fragment, so replacing it
        // again would throw away its restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, HeightMeasureFragment())
                .commit()
        }
    }
}
