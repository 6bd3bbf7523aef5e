/*
 * Binds the height-measurement screen's views to a fragment and a view model, using the bit mask
 * mDirtyFlags so that executeBindings updates only the views whose inputs changed. setPage,
 * setViewModel, invalidateAll and the LiveData change callbacks each set bits under a lock and
 * request a rebind. executeBindings then copies and clears the mask, reads the camera permission,
 * the mDownTake flag, the height and the step from the view model, and writes text, visibility,
 * backgrounds and click handlers to the views. Four small listener classes each hold the fragment
 * and drive a step flow: request the camera, edit the height, take a two-click capture that
 * computes a target height, or return to step 1.
 */
package com.draririo.measuringdistancemeter.databinding

import adapters.ViewBindingAdapter2
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.camera.view.PreviewView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import com.draririo.measuringdistancemeter.R
import com.draririo.measuringdistancemeter.common.PermissionHelper
import com.draririo.measuringdistancemeter.module.measure.height.HeightMeasureFragment
import com.draririo.measuringdistancemeter.module.measure.height.HeightMeasureViewModel
import com.draririo.measuringdistancemeter.module.measure.height.MeasureDialogAction
import com.draririo.measuringdistancemeter.module.measure.height.PermissionResultCallback
import com.draririo.measuringdistancemeter.module.measure.height.TakePictureCallback
import com.rainy.dialog.DialogBuilder
import logging.LogManager
import touch.TouchConsumer
import views.ViewUtils
import kotlin.math.PI
import kotlin.math.tan

/**
 * The 5 passed up is the number of LiveData slots this binding observes through
 * updateLiveDataRegistration (slots 0 to 4), and bindings[11] is the PreviewView that
 * sViewsWithIds registers by id.
 */
class FragmentHeightMeasureBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : FragmentHeightMeasureBinding(bindingComponent, root, 5, bindings[11] as PreviewView?) {

    /**
     * mapBindings walks the root hierarchy into a 12-slot array: slots 0 to 10 are the tagged
     * views that init reads, and slot 11 is the id-mapped preview.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds)
    )

    // views
    private val rootFrame: FrameLayout
    private val modeText: TextView
    private val heightText: TextView
    private val modeRow: LinearLayout
    private val sideText: TextView
    private val stateArrow1: ImageView
    private val stateArrow2: ImageView
    private val stateArrow3: ImageView
    private val cameraIcon: ImageView
    private val editIcon: ImageView
    private val preFrame: FrameLayout

    // listeners
    private var permissionAction: Function0Impl? = null
    /**
     * Listener instances are created once and then reused on later rebinds, with only the stored
     * fragment replaced through setValue.
     */
    private var takeListener: OnClickListenerImpl? = null
    private var editHeightListener: OnClickListenerImpl1? = null
    private var preListener: OnClickListenerImpl2? = null

    /**
     * Bits: 0x1 camera permission, 0x2 and 0x8 the two registrations of mDownTake, 0x4 oHeight,
     * 0x10 oStep, 0x20 page, 0x40 view model, 0x80 full rebind. The field starts with every bit
     * set, and init replaces that with 0x80.
     */
    private var mDirtyFlags: Long = -1L

    /**
     * Each view's tag is cleared once it has been mapped, and invalidateAll then schedules the
     * first full binding pass.
     */
    init {
        rootFrame = bindings[0] as FrameLayout
        rootFrame.tag = null
        modeText = bindings[1] as TextView
        modeText.tag = null
        heightText = bindings[10] as TextView
        heightText.tag = null
        modeRow = bindings[2] as LinearLayout
        modeRow.tag = null
        sideText = bindings[3] as TextView
        sideText.tag = null
        stateArrow1 = bindings[4] as ImageView
        stateArrow1.tag = null
        stateArrow2 = bindings[5] as ImageView
        stateArrow2.tag = null
        stateArrow3 = bindings[6] as ImageView
        stateArrow3.tag = null
        cameraIcon = bindings[7] as ImageView
        cameraIcon.tag = null
        editIcon = bindings[8] as ImageView
        editIcon.tag = null
        preFrame = bindings[9] as FrameLayout
        preFrame.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Returns true while any bit is pending, which includes the state right after init.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Setting only 0x80 is enough for a full pass, because every mask tested in executeBindings
     * (0x80, 0xa0, 0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xdf) contains that bit. The value replaces the
     * mask rather than being ORed into it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * The mask is copied and cleared under the lock, so a change that arrives while binding sets
     * fresh bits and gets its own rebind.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val mPage = this.mPage
        val mViewModel = this.mViewModel

        // The listeners are rebuilt only when the page bit or the full bit (0xa0) is set and a
        // page exists. If a bit is set but the page is null, all four become null and are applied
        // that way below.
        val pageGetPermission: Function0Impl?
        val pageOnClickTake: OnClickListenerImpl?
        val pageOnClickEditYourHeight: OnClickListenerImpl1?
        val pageOnClickPre: OnClickListenerImpl2?
        if (dirtyFlags and 0xa0L != 0L && mPage != null) {
            var permissionAction = this.permissionAction
            if (permissionAction == null) {
                permissionAction = Function0Impl()
                this.permissionAction = permissionAction
            }
            pageGetPermission = permissionAction.setValue(mPage)
            var takeListener = this.takeListener
            if (takeListener == null) {
                takeListener = OnClickListenerImpl()
                this.takeListener = takeListener
            }
            pageOnClickTake = takeListener.setValue(mPage)
            var editHeightListener = this.editHeightListener
            if (editHeightListener == null) {
                editHeightListener = OnClickListenerImpl1()
                this.editHeightListener = editHeightListener
            }
            pageOnClickEditYourHeight = editHeightListener.setValue(mPage)
            var preListener = this.preListener
            if (preListener == null) {
                preListener = OnClickListenerImpl2()
                this.preListener = preListener
            }
            pageOnClickPre = preListener.setValue(mPage)
        } else {
            pageOnClickPre = null
            pageGetPermission = null
            pageOnClickTake = null
            pageOnClickEditYourHeight = null
        }

        // Values for groups whose bits are not set keep their defaults here. They are never
        // applied, because each setter below checks the same mask.
        val noCameraPermission: Boolean
        val preBackground: Drawable?
        val heightString: String?
        val sideString: String?
        val isStepTwo: Boolean
        val isStepThree: Boolean
        val isStepOne: Boolean
        // 0xdf covers every data bit plus 0x40 and 0x80 but not 0x20, so a change to the page
        // alone skips all reads from the view model.
        if (dirtyFlags and 0xdfL != 0L) {
            if (dirtyFlags and 0xc1L != 0L) {
                // Registering in slot 0 moves this binding's observer to the current LiveData, so
                // later changes come back through onFieldChange with localFieldId 0.
                val haveCameraPermission = mViewModel?.haveCameraPermission
                updateLiveDataRegistration(0, haveCameraPermission)
                // safeUnbox turns null into false, so a missing view model or an unset value
                // counts as no permission and makes noCameraPermission true.
                noCameraPermission = !ViewDataBinding.safeUnbox(haveCameraPermission?.value)
            } else {
                noCameraPermission = false
            }
            if (dirtyFlags and 0xc2L != 0L) {
                val mDownTake = mViewModel?.mDownTake
                updateLiveDataRegistration(1, mDownTake)
                val downTake = ViewDataBinding.safeUnbox(mDownTake?.value)
                dirtyFlags = dirtyFlags or if (downTake) 2048L else 1024L
                // The same drawable is loaded whatever downTake is, so only the trigger depends on
                // mDownTake.
                preBackground = AppCompatResources.getDrawable(cameraIcon.context, R.drawable.ic_pre)
            } else {
                preBackground = null
            }
            if (dirtyFlags and 0xc4L != 0L) {
                val oHeight = mViewModel?.oHeight
                updateLiveDataRegistration(2, oHeight)
                // String concatenation turns a null view model or a null value into the text
                // "null"; for example, 170 becomes "170".
                heightString = "" + oHeight?.value
            } else {
                heightString = null
            }
            if (dirtyFlags and 0xc8L != 0L) {
                val mDownTake = mViewModel?.mDownTake
                // This is the same LiveData as slot 1, registered again in slot 3, so one change
                // sets both 0x2 and 0x8.
                updateLiveDataRegistration(3, mDownTake)
                val downTake = ViewDataBinding.safeUnbox(mDownTake?.value)
                dirtyFlags = dirtyFlags or if (downTake) 512L else 256L
                // true selects the first label, and false or an unset value selects the second.
                sideString = if (downTake) "顶部" else "底部"
            } else {
                sideString = null
            }
            if (dirtyFlags and 0xd0L != 0L) {
                val oStep = mViewModel?.oStep
                updateLiveDataRegistration(4, oStep)
                // A null step unboxes to 0, so 0 or any value outside 1 to 3 leaves all three
                // flags false. For example, step 2 sets only isStepTwo.
                val step = ViewDataBinding.safeUnbox(oStep?.value)
                isStepTwo = step == 2
                isStepThree = step == 3
                isStepOne = step == 1
            } else {
                isStepThree = false
                isStepTwo = false
                isStepOne = false
            }
        } else {
            isStepOne = false
            sideString = null
            isStepThree = false
            preBackground = null
            noCameraPermission = false
            heightString = null
            isStepTwo = false
        }

        // This setup runs only on a full rebind and is not repeated when data changes.
        if (dirtyFlags and 0x80L != 0L) {
            modeText.setOnTouchListener(TouchConsumer())
            ViewUtils.setRadius(modeRow, 100f)
            ViewUtils.setRadius(preFrame, 12f)
        }
        if (dirtyFlags and 0xc1L != 0L) {
            ViewBindingAdapter2.setVisible(modeText, noCameraPermission, null, null)
        }
        // modeText gets the permission request, heightText the edit dialog, cameraIcon the handler
        // that returns to step 1, and editIcon the capture handler.
        if (dirtyFlags and 0xa0L != 0L) {
            ViewBindingAdapter2.setOnClickAction(modeText, pageGetPermission)
            ViewUtils.setClickListener(heightText, pageOnClickEditYourHeight)
            ViewUtils.setClickListener(cameraIcon, pageOnClickPre)
            ViewUtils.setClickListener(editIcon, pageOnClickTake)
        }
        if (dirtyFlags and 0xc4L != 0L) {
            TextViewBindingAdapter.setText(heightText, heightString)
        }
        if (dirtyFlags and 0xc8L != 0L) {
            TextViewBindingAdapter.setText(sideText, sideString)
        }
        if (dirtyFlags and 0xd0L != 0L) {
            ViewBindingAdapter2.setVisible(stateArrow1, isStepOne, null, null)
            ViewBindingAdapter2.setVisible(stateArrow2, isStepTwo, null, null)
            ViewBindingAdapter2.setVisible(stateArrow3, isStepThree, null, null)
        }
        if (dirtyFlags and 0xc2L != 0L) {
            ViewBindingAdapter.setBackground(cameraIcon, preBackground)
        }
    }

    /**
     * 申请相机权限
     */
    class Function0Impl : Function0<Unit> {
        /**
         * Requests the CAMERA permission with a rationale message and a denial message, and sends
         * the result to a PermissionResultCallback built from the same fragment. This requires
         * setValue to have stored a fragment before the call.
         */
        override fun invoke() {
            val value = getValue()!!
            PermissionHelper.requestPermission(
                value,
                "android.permission.CAMERA",
                "实景高度测量功能需要申请您的相机权限，已拍摄画面并进行测量，拒绝后将无法开启相机测量高度",
                "您拒绝了权限申请，此功能不可用",
                null,
                PermissionResultCallback(value)
            )
        }

        private var value: HeightMeasureFragment? = null
        /**
         * Returns itself only while it holds a fragment, so a null page gives the binding a null
         * action.
         */
        fun setValue(value: HeightMeasureFragment?): Function0Impl? {
            this.value = value
            return if (value == null) null else this
        }

        fun getValue(): HeightMeasureFragment? {
            return value
        }
    }

    /**
     * Click handler for capture. With a nonzero height, a click while mDownTake is false arms the
     * next shot (mDownTake true, step 2). The next click, with mDownTake true, goes to step 3,
     * resets the flag, computes the target height and takes the picture.
     */
    class OnClickListenerImpl : View.OnClickListener {
        override fun onClick(view: View) {
            val page = getValue()!!

            val height = page.mViewModel.oHeight.value
            // A null or 0 height opens the manual-entry dialog and goes back to step 1. A nonzero
            // height continues with the two-shot flow.
            if (height != null && height != 0) {
                // The test is against false, so a null flag also takes the capture branch.
                if (page.mViewModel.mDownTake.value != false) {
                    page.mViewModel.oStep.value = 3
                    page.mViewModel.mDownTake.value = false

                    // Both angles are read from the view model when this click happens.
                    val downAngle = page.mViewModel.depressionAngle
                    val upAngle = page.mViewModel.elevationAngle
                    val elevation: Double = upAngle.toDouble()
                    val depression: Double = downAngle.toDouble()
                    val distance = height.toDouble()

                    // 目标高度 = tan(仰角 + 俯角) * 水平距离 * 1.5
                    LogManager.log("仰角==>>" + elevation)
                    LogManager.log("俯角==>>" + depression)
                    val angle = elevation + depression
                    LogManager.log("角度==>>" + angle)
                    LogManager.log("水平距离==>>" + distance)
                    // Degrees are converted to radians before tan. For example, elevation 30 plus
                    // depression 15 gives 45°, tan(π/4) = 1, and a height of 10 gives 1 × 10 × 1.5
                    // = 15.0. Sums close to 90° give very large results.
                    val targetHeight = tan(angle * PI / 180) * distance * 1.5
                    LogManager.log("目标高度==>>" + targetHeight)

                    // The capture runs on cameraExecutor with the fragment's output options, and
                    // the callback receives both angles and the computed height. The return skips
                    // the arming lines below.
                    page.imageCapture.takePicture(
                        page.outputFileOptions,
                        page.cameraExecutor,
                        TakePictureCallback(page, downAngle, upAngle, targetHeight)
                    )
                    return
                }
                // Reached only when mDownTake is false; it arms the next click to capture.
                page.mViewModel.mDownTake.value = true
                page.mViewModel.oStep.value = 2
            } else {
                val openManualDialog = DialogBuilder.of(MeasureDialogAction(page))
                openManualDialog.show(page)
                page.mViewModel.oStep.value = 1
            }
        }

        private var value: HeightMeasureFragment? = null
        fun setValue(value: HeightMeasureFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }

        fun getValue(): HeightMeasureFragment? {
            return value
        }
    }

    /**
     * Opens the manual height dialog for the stored fragment and changes neither the step nor
     * mDownTake.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        override fun onClick(view: View) {
            val page = getValue()
            val openManualDialog = DialogBuilder.of(MeasureDialogAction(page!!))
            openManualDialog.show(page)
        }

        fun setValue(value: HeightMeasureFragment?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }

        private var value: HeightMeasureFragment? = null
        fun getValue(): HeightMeasureFragment? {
            return value
        }
    }

    /**
     * Only when a shot is armed (mDownTake true) does this reset the flag and return to step 1.
     * When the flag is false or null the click does nothing.
     */
    class OnClickListenerImpl2 : View.OnClickListener {
        override fun onClick(view: View) {
            val page = getValue()
            if (page!!.mViewModel.mDownTake.value == true) {
                page.mViewModel.mDownTake.value = false
                page.mViewModel.oStep.value = 1
            }
        }

        private var value: HeightMeasureFragment? = null
        fun setValue(value: HeightMeasureFragment?): OnClickListenerImpl2? {
            this.value = value
            return if (value == null) null else this
        }

        fun getValue(): HeightMeasureFragment? {
            return value
        }
    }

    /**
     * Sets 0x20, so the next pass rebuilds only the listeners (mask 0xa0), and reports property
     * 20, the same id that setVariable routes here.
     */
    override fun setPage(page: HeightMeasureFragment?) {
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    /**
     * Id 20 goes to setPage and id 25 to setViewModel. Any other id returns false, which tells the
     * caller the variable was not handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (20 == variableId) {
            setPage(variable as HeightMeasureFragment?)
        } else {
            if (25 != variableId) {
                return false
            }
            setViewModel(variable as HeightMeasureViewModel?)
        }
        return true
    }

    /**
     * 0x40 is in every view-model mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0), so all groups re-read and
     * re-register their LiveData, while the listeners stay as they are.
     */
    override fun setViewModel(viewModel: HeightMeasureViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration. An unknown slot returns
     * false, and each known slot returns true only for fieldId 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelHaveCameraPermission(`object` as MutableLiveData<Boolean>?, fieldId)
            }

            1 -> {
                return onChangeViewModelMDownTake(`object` as MutableLiveData<Boolean>?, fieldId)
            }

            2 -> {
                return onChangeViewModelOHeight(`object` as MutableLiveData<Int>?, fieldId)
            }

            3 -> {
                return onChangeViewModelMDownTake1(`object` as MutableLiveData<Boolean>?, fieldId)
            }

            4 -> {
                return onChangeViewModelOStep(`object` as MutableLiveData<Int>?, fieldId)
            }
        }
        return false
    }

    /**
     * Slot 0 sets 0x1, which drives the visibility of modeText.
     */
    private fun onChangeViewModelHaveCameraPermission(
        liveData: MutableLiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    /**
     * Slot 1 sets 0x2, which drives the camera icon background group.
     */
    private fun onChangeViewModelMDownTake(
        liveData: MutableLiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    /**
     * Slot 2 sets 0x4, which refreshes the height text.
     */
    private fun onChangeViewModelOHeight(
        liveData: MutableLiveData<Int>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4
            }
            return true
        }
        return false
    }

    /**
     * Slot 3 sets 0x8, which refreshes the side label even though slot 1 observes the same
     * LiveData.
     */
    private fun onChangeViewModelMDownTake1(
        liveData: MutableLiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8
            }
            return true
        }
        return false
    }

    /**
     * Slot 4 sets 0x10, which recomputes the visibility of the three step arrows.
     */
    private fun onChangeViewModelOStep(
        liveData: MutableLiveData<Int>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10
            }
            return true
        }
        return false
    }

    /**
     * There are no included layouts. The preview is found by its id and placed in slot 11, not
     * found by a tag like the other views.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?

        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes = null
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.mapViewer, 11)
        }
    }
}
