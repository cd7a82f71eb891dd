/*
 * Wires the message centre to an activity-scoped MessageViewModel. The model gets the three lists'
 * RecyclerViews so it can close their swipe menus, and its right-title LiveData drives the action
 * button. Bus events from the detail and chat screens change its lists. initData then loads the
 * unread counts and the first page of each list.
 */
package live.kotlin.code.activity

import android.view.View
import com.drake.channel.receiveEvent
import com.live.fox.R
import com.live.fox.databinding.ActivityMsgBinding
import event.NewLetterEvent
import event.UserLetterUpdateEvent
import live.kotlin.code.base.BaseNavbarActivity
import live.kotlin.code.entity.NoticeBean
import live.kotlin.code.viewmodel.MessageViewModel

/**
 * The message centre: notices, system letters and private letters in three tabs, the unread
 * counts on their labels, and Edit / Finish on the right of the title bar for the two letter tabs.
 */
class MessageActivity : BaseNavbarActivity<ActivityMsgBinding>(R.layout.activity_msg) {

    lateinit var mViewModel: MessageViewModel

    override fun initView() {
        setTitle(com.live.bw.R.string.msg_center)
        mViewModel = ofScopeActivity(MessageViewModel::class.java)
        binding.viewModel = mViewModel
        addLoadingObserve(mViewModel)
        mViewModel.mNoticeRv = binding.llNoticeContainer.rvNotice
        mViewModel.mSystemRv = binding.llSystemContainer.rvSystem
        mViewModel.mUserLetterRv = binding.llUserLetterContainer.rvUserLetter
        mViewModel.bindRightTitle.observe(this) {
            actionRight.text = it
            // A null or empty title hides the button; a title such as "Edit" shows it.
            actionRight.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // Every tap passes true, whatever the button reads.
        actionRight.setOnClickListener { mViewModel.updateEdit(true) }
        // A system letter erased on its detail screen leaves this list too.
        receiveEvent<NoticeBean> { mViewModel.removeSysNotice(it) }
        // From the chat: an erased conversation leaves the list, a new letter shows in its row.
        receiveEvent<UserLetterUpdateEvent> { mViewModel.removeUserLetter(it.info) }
        // A letter with no content or time arrives as "" and 0.
        receiveEvent<NewLetterEvent> { mViewModel.updateEnterLetter(it.content.orEmpty(), it.timestamp ?: 0L) }
    }

    override fun initData() {
        // Reads mViewModel, so it must run after initView has set it.
        mViewModel.getUnreadNum()
        mViewModel.getNotice()
        mViewModel.getSystemLetter()
        mViewModel.getUserLetter()
    }
}
