/*
 * Shows one notice passed in the intent under "info" and, for a message with a letterId, lets the
 * user delete it. initView binds an activity-scoped MessageViewModel, reads the NoticeBean and
 * fills the logo, time, title and content views. The erase button opens a confirm dialog whose
 * listener calls back into that view model, so mViewModel must be set before any confirm can run.
 */
package live.kotlin.code.activity

import android.view.View
import com.live.fox.R
import com.live.fox.databinding.ActivityMsgDetailBinding
import live.kotlin.code.base.BaseNavbarActivity
import live.kotlin.code.dialog.BaseDialog
import live.kotlin.code.entity.NoticeBean
import live.kotlin.code.viewmodel.MessageViewModel

class MessageDetailActivity : BaseNavbarActivity<ActivityMsgDetailBinding>(R.layout.activity_msg_detail) {

    lateinit var mViewModel: MessageViewModel

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun initData() {
    }

    override fun initView() {
        setTitle(com.live.bw.R.string.msg_detail)
        mViewModel = ofScopeActivity(MessageViewModel::class.java)
        binding.viewModel = mViewModel
        addLoadingObserve(mViewModel)
        // The cast fails if the extra is missing or is not a NoticeBean, so every caller has to
        // put one under "info".
        val msg = intent.getSerializableExtra("info") as NoticeBean
        // A null letterId marks a system message; those get no erase button and the msg_notice
        // logo.
        val isSystemMsg = null == msg.letterId
        if (!isSystemMsg) {
            setRightTitle(com.live.bw.R.string.erase) {
                // 删除前先弹窗确认
                BaseDialog.showConfirm(this, DeleteConfirmListener(this, msg))
            }
        }
        binding.ivLogo.setImageResource(if (isSystemMsg) R.drawable.msg_notice else R.drawable.msg_system)
        binding.tvTime.text = msg.timeUi
        binding.tvTitle.text = msg.title
        binding.tvContent.text = msg.content
    }

    /**
     * 删除消息弹窗
     */
    class DeleteConfirmListener(private val activity: MessageDetailActivity, private val bean: NoticeBean) : BaseDialog.OnDialogClickListener {
        override fun onClick(dialog: BaseDialog<*>?, v: View) {
            // Acts on a one-item list holding only the shown message: isSingle closes this
            // screen once it is gone, isEdit shows the loading dialog and the done toast.
            activity.mViewModel.systemMsgReadOrDelete(arrayListOf(bean), 2, isSingle = true, isEdit = true)
        }
    }
}
