/*
 * Wraps one Follow as a list item for FollowFansViewModel, with a follow flag, the button label
 * derived from that flag, and a nickname span that includes the user's level.
 */
package live.kotlin.code.viewmodel

import android.text.Spanned
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.AppContextHolder
import com.live.fox.R
import com.live.fox.data.entity.Follow
import com.live.fox.utils.ChatSpanUtils
import adapter.BaseItemModel

class CommonUserItemModel(var info:Follow, var parent: FollowFansViewModel) : BaseItemModel() {
    val bindFollow by lazy {
        MutableLiveData<Boolean>(false)
    }

    override fun getItemType(): Int = 0

    override fun getClickViewIds(): ArrayList<Int> {
        return arrayListOf(R.id.iv_head, R.id.tv_follow,R.id.tv_remove,R.id.itemRoot)
    }
    /**
     * Looks up the string on each access and yields an empty string when no context is held.
     */
    val followTxt: String
        get() = if(bindFollow.value == true) {
            AppContextHolder.getContext()?.getString(com.live.bw.R.string.focused)  ?: ""
        } else{
            AppContextHolder.getContext()?.getString(com.live.bw.R.string.focus)  ?: ""
        }

    /**
     * Throws if parent.activity or its referent is null, or if that referent is not a
     * FragmentActivity.
     */
    val nickName:Spanned
        get() = ChatSpanUtils.getNickNameAndLevel(parent.activity!!.get() as FragmentActivity, info.userLevel, info.nickname)
}
