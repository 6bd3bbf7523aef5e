/*
 * Holds the height screen's state across configuration changes: LiveData the layout observes and
 * two plain angle fields the sensor writes.
 */
package com.draririo.measuringdistancemeter.module.measure.height

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HeightMeasureViewModel : ViewModel() {
    val haveCameraPermission = MutableLiveData(false)

    /** true while waiting for the second shot, aimed at the object's top. */
    val mDownTake = MutableLiveData(false)

    /** Your height, entered in the dialog; 0 until then. */
    val oHeight = MutableLiveData(0)
    val oStep = MutableLiveData(1)

    /** Degrees from horizontal while aiming at the bottom and at the top. */
    var depressionAngle = 0f
    /**
     * Plain fields, so changing them redraws nothing.
     */
    var elevationAngle = 0f
}
