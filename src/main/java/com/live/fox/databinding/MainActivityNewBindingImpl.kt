/*
 * Tracks work in four dirty bits: 0x1, 0x2 and 0x4 for the three LiveData local fields and 0x8 for
 * the view model, all four set by invalidateAll. executeBindings takes and clears the bits and
 * re-registers the three LiveData values. It then rebuilds the tabs or sets the button's
 * visibility only when a bit they read from is set.
 */
package com.live.fox.databinding

import android.graphics.Typeface
import android.util.SparseIntArray
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.live.fox.BR
import com.live.fox.R
import live.kotlin.code.viewmodel.MainViewModel

/**
 * Binds main_activity_new to a MainViewModel: bindTabList (local field 0) fills the tab bar,
 * bindTabSelectPos (1) marks the selected tab and takes a tapped tab's position, bindAnchorShow (2)
 * shows the "go live" button.
 */
class MainActivityNewBindingImpl private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    MainActivityNewBinding(component, root, 3, bindings[3] as FrameLayout, bindings[2] as TextView, bindings[1] as LinearLayout) {

    /**
     * sViewsWithIds places fl_main at index 3, the slot the primary constructor casts to
     * FrameLayout.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 4, null, sViewsWithIds))

    private var dirty = 0L

    override var viewModel: MainViewModel? = null
        set(value) {
            field = value
            synchronized(this) { dirty = dirty or 0x8L }
            notifyPropertyChanged(BR.viewModel)
            requestRebind()
        }

    init {
        root.tag = null
        layoutOpenLive.tag = null
        llTab.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { dirty = 0xFL }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty != 0L }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != BR.viewModel) return false
        viewModel = value as MainViewModel?
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Maps a LiveData change to its own bit; for example, field 1 gives 1 shl 1 = 0x2.
        synchronized(this) { dirty = dirty or (1L shl localFieldId) }
        return true
    }

    override fun executeBindings() {
        val flags = synchronized(this) { dirty.also { dirty = 0L } }
        val vm = viewModel
        updateLiveDataRegistration(0, vm?.bindTabList)
        updateLiveDataRegistration(1, vm?.bindTabSelectPos)
        updateLiveDataRegistration(2, vm?.bindAnchorShow)
        // 0xB is bits 0x1, 0x2 and 0x8: the tab list, the selected position or a new view model. A
        // change to bindAnchorShow alone (0x4) leaves the tabs untouched.
        if (flags and 0xBL != 0L) bindTabs(vm)
        // 0xC is bits 0x4 and 0x8; a null model or a null or false value hides the button.
        if (flags and 0xCL != 0L) layoutOpenLive.visibility = if (vm?.bindAnchorShow?.value == true) View.VISIBLE else View.GONE
    }

    /** One text tab per TabBean; the selected one bold and coloured; a tap selects its position. */
    private fun bindTabs(vm: MainViewModel?) {
        // A null list gives no tabs, and a null position selects index 0.
        val tabs = vm?.bindTabList?.value.orEmpty()
        val selected = vm?.bindTabSelectPos?.value ?: 0
        // Tabs are rebuilt from scratch each time, so listeners and colours always match the
        // current list.
        llTab.removeAllViews()
        tabs.forEachIndexed { index, tab ->
            llTab.addView(TextView(llTab.context).apply {
                text = tab.tagName
                gravity = Gravity.CENTER
                setTextColor(context.getColor(if (index == selected) R.color.tab_selected else R.color.tab_normal))
                setTypeface(null, if (index == selected) Typeface.BOLD else Typeface.NORMAL)
                // The write comes back through field 1 as bit 0x2, rebuilding the tabs with the
                // new selection highlighted.
                setOnClickListener { vm?.bindTabSelectPos?.value = index }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply { put(R.id.fl_main, 3) }
    }
}
