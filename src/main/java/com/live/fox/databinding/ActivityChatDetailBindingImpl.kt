/*
 * Keeps the chat screen in step with a MessageViewModel. The constructor maps the views and
 * installs the adapter, the send click and a text watcher, then marks the binding dirty. Each
 * executeBindings re-registers the two LiveData, pushes the message text into the field and
 * replaces the adapter's list. Changes arrive through the viewModel setter, through onFieldChange
 * when either LiveData changes, and through the watcher, which writes typed text back.
 */
package com.live.fox.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.TextBindingAdapter
import com.live.fox.BR
import com.live.fox.R
import com.live.fox.ui.honelive.ChatDetailAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import live.kotlin.code.viewmodel.MessageViewModel

/**
 * Binds activity_chat_detail to a MessageViewModel: the field's text both ways with bindMsgContent
 * (local field 0), the letters of bindLetterDetailData (1) in a ChatDetailAdapter, and the send
 * button's clicks to the view model.
 */
class ActivityChatDetailBindingImpl private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ActivityChatDetailBinding(component, root, 2, bindings[4] as SmartRefreshLayout, bindings[1] as EditText, bindings[3] as RecyclerView) {

    /**
     * mapBindings fills five slots: 0 is the root, and 1 to 4 are the ids in sViewsWithIds; the
     * local field count of 2 covers the two LiveData registrations.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 5, null, sViewsWithIds))

    private val tvSendMsg = bindings[2] as View
    private val adapter = ChatDetailAdapter(ArrayList())
    /**
     * One flag covers every change: 1 means a bind is due, 0 means none.
     */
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
        rvChat.layoutManager = LinearLayoutManager(root.context)
        rvChat.adapter = adapter
        // Reads viewModel at click time, so a click with no view model does nothing.
        tvSendMsg.setOnClickListener { viewModel?.onClick(it) }
        TextBindingAdapter.setTextWatcher(etMsgContent, InverseBindingListener {
            // With a null view model or a null LiveData, the typed text is not stored anywhere.
            viewModel?.bindMsgContent?.value = TextBindingAdapter.getTextString(etMsgContent)
        })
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

    /**
     * A change in either LiveData (field 0 or 1) marks the binding dirty, and returning true
     * schedules the bind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        synchronized(this) { dirty = 1L }
        return true
    }

    override fun executeBindings() {
        // Cleared before reading, so a change that arrives mid-pass sets the flag again and gets
        // its own pass.
        synchronized(this) { dirty = 0L }
        val vm = viewModel
        // Moves the observer to the current view model's LiveData, or drops it when vm is null;
        // LiveData is observed only once the binding has a lifecycle owner.
        updateLiveDataRegistration(0, vm?.bindMsgContent)
        updateLiveDataRegistration(1, vm?.bindLetterDetailData)
        TextBindingAdapter.setText(etMsgContent, vm?.bindMsgContent?.value)
        // A null view model or value gives an empty list, so the adapter is cleared rather than
        // left showing old letters.
        adapter.setList(vm?.bindLetterDetailData?.value.orEmpty().map { it.info })
    }

    companion object {
        /**
         * These slot numbers must match the bindings indices that the primary constructor casts.
         */
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.etMsgContent, 1)
            put(R.id.tvSendMsg, 2)
            put(R.id.rvChat, 3)
            put(R.id.chatRefreshLayout, 4)
        }
    }
}
