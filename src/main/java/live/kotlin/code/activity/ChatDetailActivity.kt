/*
 * Shows one private-letter conversation with the user passed in the "info" extra, bound to a
 * MessageViewModel that loads the letters and drives scrolling and pull-to-refresh through three
 * LiveData observers. initView creates mViewModel and initData uses it, so initView has to run
 * first or the lateinit access throws. While the screen is open it is registered on EventBus and
 * push notification display is switched off. Incoming letters from the same partner are appended
 * to the list and marked read, and onDestroy switches notifications back on and unregisters.
 */
package live.kotlin.code.activity

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import editor.EditorActionListener
import com.google.gson.Gson
import com.live.fox.R
import com.live.fox.data.entity.Letter
import com.live.fox.data.entity.MessageEvent
import com.live.fox.databinding.ActivityChatDetailBinding
import com.live.fox.ui.dialog.RefreshDialogListener
import com.live.fox.utils.LogUtils2
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import layoutchange.LayoutChangeListener
import kotlin.jvm.internal.FunctionAdapter
import live.kotlin.code.base.BaseNavbarActivity
import live.kotlin.code.dialog.BaseDialog
import live.kotlin.code.entity.UserLetterInfo
import live.kotlin.code.viewmodel.MessageViewModel
import live.kotlin.code.viewmodel.UserLetterItemModel
import scroll.ScrollToBottomRunnable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import event.NewLetterEvent

class ChatDetailActivity : BaseNavbarActivity<ActivityChatDetailBinding>(R.layout.activity_chat_detail) {

    lateinit var mViewModel: MessageViewModel

    override fun autoConvertDensityOfGlobal(): Boolean {
        return false
    }

    override fun initData() {
        mViewModel.getUserLetterInfo()
        mViewModel.bindRecyclerToLast.observe(this, LiveDataObserver(
            ScrollToBottomObserver()
        ))
        mViewModel.bindLetterDetailRefreshEnable.observe(this, LiveDataObserver(
            RefreshEnabledObserver()
        ))
        mViewModel.bindLetterDetailRefreshState.observe(this, LiveDataObserver(
            RefreshFinishObserver()
        ))
    }

    override fun initView() {
        // Throws if the extra is absent or not a UserLetterInfo, because the cast is to a non-null
        // type.
        val info: UserLetterInfo = intent.getSerializableExtra("info") as UserLetterInfo
        title = info.nickname

        mViewModel = ofScopeActivity(MessageViewModel::class.java)
        binding.viewModel = mViewModel
        addLoadingObserve(mViewModel)
        mViewModel.otherUserInfo = info
        // When the screen was reached from a notification, the conversation is handed to
        // userLetterReadOrDelete with its default arguments before any letters load.
        if (info.fromNotification) {
            mViewModel.userLetterReadOrDelete(arrayListOf(info))
        }
        //私信消息
        XGPushManager.createNotificationChannel(
            applicationContext,
            info.uid.toString(),
            "message",
            true,
            true,
            true,
            null
        )
        //绑定私信消息
        EventBus.getDefault().register(this)
        //关闭事件通知
        XGPushConfig.setNotificationShowEnable(this, false);

        binding.etMsgContent.setOnEditorActionListener(EditorActionListener(this, 1))
        setRightTitle(com.live.bw.R.string.erase) {
            BaseDialog.showConfirm(this, DeleteLetterListener(this, info))
        }
        binding.rvChat.addOnLayoutChangeListener(LayoutChangeListener(
            this
         , 1))
        binding.chatRefreshLayout.setEnableLoadMore(false)
        // Load-more is disabled, so older letters can only be fetched by pull-to-refresh, whose
        // enabled state is later controlled by bindLetterDetailRefreshEnable.
        binding.chatRefreshLayout.setOnRefreshListener(RefreshDialogListener(this, 16))
    }


    /**
     * Only the vertical span is tested. With the field at window top 1200 and height 100, bottom
     * is 1300: a touch at y 1250 keeps the keyboard and returns false, while y 900 returns true.
     */
    override fun isShouldHideInput(view: View?, event: MotionEvent): Boolean {
        if (view != null && view is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop)
            val left: Int = leftTop[0]
            val top: Int = leftTop[1]
            val bottom: Int = top + view.getHeight()
            val right: Int = left + view.getWidth()
            val isInEt: Boolean = event.y > top && event.y < bottom
            if (!isInEt) {
                // Dropping focusability clears the current focus, and re-enabling focus in touch
                // mode lets a later tap focus the field again.
                view.setFocusable(false)
                view.setFocusableInTouchMode(true)
                return true
            }
        }
        return false
    }

    /**
     * Wraps a plain Kotlin function as a LiveData Observer. Equality and hash code follow the
     * wrapped function, so two wrappers around the same function instance compare equal.
     */
    class LiveDataObserver<T>(
        val function: (T) -> Unit,
    ) :
        Observer<T>, FunctionAdapter {

        override fun onChanged(t: T) {
            function.invoke(t)
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                if (function == other.functionDelegate) {
                    return true
                }
            }
            return false
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

    }

    private inner class ScrollToBottomObserver : (Boolean) -> Unit {
        override fun invoke(isBottom: Boolean) {
            if (isBottom) {
                scrollToBottom()
            }
        }
    }

    /**
     * 开启下拉刷新
     */
    private inner class RefreshEnabledObserver : (Boolean) -> Unit {

        override fun invoke(refreshEnabled: Boolean) {
            binding.chatRefreshLayout.setEnableRefresh(refreshEnabled)
        }
    }

    /**
     * 收到新消息
     */
    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: MessageEvent) {
        LogUtils2.log("在当前界面收到一条私信消息")
        // Only events of type 90 carry a letter, and their message text is parsed as JSON into a
        // Letter.
        if (msg.type == 90) {
            val letter = Gson().fromJson(msg.message, Letter::class.java)
            val otherUserInfo = mViewModel.otherUserInfo
            // A letter from the current partner is shown inline and marked read, keeping
            // notifications suppressed. Any other sender turns notification display back on so
            // that letter can still surface.
            if (otherUserInfo?.uid == letter.sendUid) {
                //本界面私信 需要将消息置为已读
                mViewModel.letterRead(letter.letterId)
                XGPushConfig.setNotificationShowEnable(this, false);
                val userLetterInfo = UserLetterInfo(letter.avatar, letter.content, letter.nickname, letter.timestamp, letter.otherUid, 0)
                //将新消息追加在列表最后一条
                val oldList = mViewModel.bindLetterDetailData.value ?: ArrayList()
                val insertItem = UserLetterItemModel(userLetterInfo, mViewModel)
                insertItem.mItemType = 1
                oldList.add(insertItem)
                mViewModel.bindLetterDetailData.value = oldList
                //同步刷新消息列表
                com.drake.channel.sendEvent(NewLetterEvent(letter.content, letter.timestamp))
                scrollToBottom()
            } else {
                XGPushConfig.setNotificationShowEnable(this, true);
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Re-enables notifications that initView and onEvent switched off, and unregisters only if
        // registration took place, so a second call does not throw.
        XGPushConfig.setNotificationShowEnable(this, true);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun scrollToBottom() {
        // Posting defers the scroll to the view's message queue, so it runs after the current work
        // has added the new item.
        binding.rvChat.post(ScrollToBottomRunnable(9, this@ChatDetailActivity, binding.rvChat))
    }


    private inner class RefreshFinishObserver : (Boolean) -> Unit {

        override fun invoke(isRefreshComplete: Boolean) {
            if (isRefreshComplete) {
                binding.chatRefreshLayout.finishRefresh()
            }
        }
    }

    /**
     * Confirm action of the erase dialog, which passes this conversation to userLetterReadOrDelete
     * with mode 2 as a single, server-side request.
     */
    class DeleteLetterListener(val activity: ChatDetailActivity,
                               val info: UserLetterInfo
    ) : BaseDialog.OnDialogClickListener {
        override fun onClick(dialog: BaseDialog<*>?, view: View) {
            activity.mViewModel.userLetterReadOrDelete(arrayListOf(info), 2, isRequest = true, isSingle = true)
        }
    }
}
