/*
 * Declares the binding for the height screen: the camera preview view plus two variables, the page
 * fragment and its view model, which a subclass stores and binds to the layout.
 */
package com.draririo.measuringdistancemeter.databinding

import android.view.View
import androidx.camera.view.PreviewView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.draririo.measuringdistancemeter.module.measure.height.HeightMeasureFragment
import com.draririo.measuringdistancemeter.module.measure.height.HeightMeasureViewModel

/**
 * mapViewer is nullable, so readers such as startCamera must assert it.
 */
abstract class FragmentHeightMeasureBinding(
    bindingComponent: DataBindingComponent?, root: View, localFieldCount: Int,
    val mapViewer: PreviewView?
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    protected var mPage: HeightMeasureFragment? = null
    protected var mViewModel: HeightMeasureViewModel? = null

    abstract fun setPage(page: HeightMeasureFragment?)

    abstract fun setViewModel(viewModel: HeightMeasureViewModel?)
}
