/*
 * On a granted camera permission, records it in the view model before starting the camera.
 */
package com.draririo.measuringdistancemeter.module.measure.height

import com.draririo.measuringdistancemeter.common.PermissionHelper

class PermissionResultCallback(private val fragment: HeightMeasureFragment) : PermissionHelper.Callback {
    override fun onGranted() {
        fragment.mViewModel.haveCameraPermission.value = true
        fragment.startCamera()
    }
}
