/*
 * Maps four views, then on every pass registers five MessageViewModel LiveData values as local
 * fields, so a change to any of them calls onFieldChange and schedules another pass. A single
 * dirty value stands for all work: setting viewModel, invalidateAll and field changes each set it
 * to 1. executeBindings clears it and rebinds the status layout, the adapter, load-more and
 * refresh together.
 */
package com.live.fox.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.aitsuki.swipe.SwipeMenuRecyclerView
import com.drake.statelayout.StateLayout
import com.live.fox.BR
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import live.kotlin.code.viewmodel.MessageViewModel
import live.kotlin.code.widget.ViewBindingAdapter
import live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter

/**
 * Binds layout_msg_user_container to a MessageViewModel as the system list is bound: the rows
 * (local field 0), the list state (1), refresh and paging switches (2, 3) and the paging flag (4).
 * Every input is cheap to set again, so any change rebinds them all.
 */
class LayoutMsgUserContainerBindingImpl private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    LayoutMsgUserContainerBinding(component, root, 5, bindings[3] as SwipeMenuRecyclerView, bindings[1] as SmartRefreshLayout) {

    /**
     * bindings gets 4 slots: 0 is the root, 1 is srlHome, 2 is the StateLayout and 3 is
     * rvUserLetter, as the primary constructor casts them.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 4, null, null))

    /**
     * Declared before init so it is already assigned when init clears its tag; Kotlin runs
     * initializers and init blocks in source order.
     */
    private val stateLayout = bindings[2] as StateLayout
    private var dirty = 0L

    override var viewModel: MessageViewModel? = null
        set(value) {
            field = value
            synchronized(this) { dirty = 1L }
            notifyPropertyChanged(BR.viewModel)
            requestRebind()
        }

    init {
        root.tag = null
        srlHome.tag = null
        stateLayout.tag = null
        rvUserLetter.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { dirty = 1L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty != 0L }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != BR.viewModel) return false
        viewModel = value as MessageViewModel?
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        synchronized(this) { dirty = 1L }
        return true
    }

    override fun executeBindings() {
        synchronized(this) { dirty = 0L }
        val vm = viewModel
        // A null vm passes null, which drops that field's earlier registration, so an old model's
        // LiveData no longer triggers rebinds. Changes are observed once the binding has a
        // lifecycle owner.
        updateLiveDataRegistration(0, vm?.bindUserLetterData)
        updateLiveDataRegistration(1, vm?.bindUserLetterRvStatus)
        updateLiveDataRegistration(2, vm?.bindUserLetterRefreshEnable)
        updateLiveDataRegistration(3, vm?.bindUserLetterLoadMoreEnable)
        updateLiveDataRegistration(4, vm?.bindUserLetterLoadMore)
        // Reads the current status value directly; field 1's registration is what brings the next
        // change back here.
        ViewBindingAdapter.bindStatus(stateLayout, vm?.bindUserLetterRvStatus?.value, null)
        MultiRecyclerViewAdapter.bindAdapter(rvUserLetter, vm?.bindUserLetterItemType, vm?.lifecycleOwner?.get(),
            vm?.bindUserLetterItemClickListener, vm?.bindUserLetterData, null, vm?.bindUserLetterChildClickListener)
        ViewBindingAdapter.bindLoadMore(srlHome, null, vm?.bindLoadUserLetterMoreListener)
        ViewBindingAdapter.bindRefresh(srlHome, vm?.bindUserLetterLoadMoreEnable, vm?.bindUserLetterRefreshEnable, null, vm?.bindUserLetterLoadMore)
    }
}
