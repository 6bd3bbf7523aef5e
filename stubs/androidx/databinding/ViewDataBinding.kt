// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which no
// registry here serves: only the members that the project's binding calls.
package androidx.databinding

import android.os.Handler
import android.os.Looper
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

abstract class ViewDataBinding protected constructor(
    bindingComponent: DataBindingComponent?, val root: View, localFieldCount: Int
) {
    private val liveDataListeners = arrayOfNulls<LiveDataListener>(localFieldCount)
    private var lifecycleOwner: LifecycleOwner? = null
    private var rebindPosted = false

    abstract fun setVariable(variableId: Int, variable: Any?): Boolean
    abstract fun hasPendingBindings(): Boolean
    abstract fun invalidateAll()
    protected abstract fun executeBindings()
    protected abstract fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean

    /** Runs the pending bindings once the main thread is free, as a frame callback would. */
    protected open fun requestRebind() {
        if (rebindPosted) return
        rebindPosted = true
        Handler(Looper.getMainLooper()).post {
            rebindPosted = false
            executePendingBindings()
        }
    }

    fun executePendingBindings() {
        if (hasPendingBindings()) executeBindings()
    }

    protected fun setRootTag(view: View) {
        view.tag = this
    }

    /** Observes the LiveData for the given local field, with the lifecycle owner once there is one. */
    protected fun updateLiveDataRegistration(localFieldId: Int, observable: LiveData<*>?): Boolean {
        val old = liveDataListeners[localFieldId]
        if (old?.liveData === observable) return false
        old?.let { it.liveData.removeObserver(it) }
        liveDataListeners[localFieldId] = observable?.let { LiveDataListener(localFieldId, it).apply { observe() } }
        return true
    }

    /**
     * Unlike the runtime's, no lifecycle observer is added, so bindings are not run on start; only
     * the LiveData observers move to the new owner.
     */
    fun setLifecycleOwner(owner: LifecycleOwner?) {
        lifecycleOwner = owner
        for (listener in liveDataListeners) listener?.run { liveData.removeObserver(this); observe() }
    }

    /** Property-change callbacks cannot be added in this stand-in, so there is no one to tell. */
    fun notifyPropertyChanged(fieldId: Int) {}

    private inner class LiveDataListener(val localFieldId: Int, val liveData: LiveData<*>) : Observer<Any?> {
        fun observe() {
            lifecycleOwner?.let { liveData.observe(it, this) }
        }

        override fun onChanged(value: Any?) {
            if (onFieldChange(localFieldId, liveData, 0)) requestRebind()
        }
    }

    class IncludedLayouts

    companion object {
        /** Finds each view by its tag (layout/..._N or binding_N) or, failing that, by its id. */
        @JvmStatic
        fun mapBindings(
            bindingComponent: DataBindingComponent?, root: View, numBindings: Int,
            includes: IncludedLayouts?, viewsWithIds: SparseIntArray?
        ): Array<Any?> {
            // includes and bindingComponent are ignored here, so included layouts are not bound as
            // the runtime binds them.
            val bindings = arrayOfNulls<Any>(numBindings)
            fun map(view: View) {
                val tag = view.tag as? String
                val index = if (tag != null && (tag.startsWith("layout/") || tag.startsWith("binding_"))) {
                    tag.substringAfterLast('_').toInt()
                } else {
                    viewsWithIds?.get(view.id, -1) ?: -1
                }
                if (index >= 0 && bindings[index] == null) bindings[index] = view
                if (view is ViewGroup) for (i in 0 until view.childCount) map(view.getChildAt(i))
            }
            map(root)
            return bindings
        }

        @JvmStatic
        fun safeUnbox(boxed: Boolean?): Boolean = boxed ?: false

        @JvmStatic
        fun safeUnbox(boxed: Int?): Int = boxed ?: 0
    }
}
