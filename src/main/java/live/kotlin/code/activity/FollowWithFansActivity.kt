/*
 * Shows the current user's follow and fans lists as two tabs. initView creates the view model and
 * decides from the mine tab's "myOne" configuration which tabs are visible and how they are
 * labelled. initData then sets the starting tab from the "tabPos" extra and requests the follow
 * list. It also observes the tab position, so a tab fetches its data only when it is selected
 * while its list is still empty.
 */
package live.kotlin.code.activity

import editor.EditorActionListener
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.live.fox.R
import com.live.fox.common.CommonApp
import com.live.fox.databinding.ActivityFansWithFollowBinding
import com.live.fox.ui.login.LoginTipClickListener
import kotlin.jvm.internal.FunctionAdapter
import live.kotlin.code.base.BaseNavbarActivity
import live.kotlin.code.viewmodel.FollowFansViewModel
import navbar.ActionLeftClickListener
import search.EditorSearchListener

class FollowWithFansActivity : BaseNavbarActivity<ActivityFansWithFollowBinding>(R.layout.activity_fans_with_follow) {

    lateinit var mViewModel: FollowFansViewModel

    override fun initData() {
        // Falls back to tab 0, the follow tab, when the extra is absent.
        val tabPos = intent.getIntExtra("tabPos", INITIAL_POSITION)
        mViewModel.bindTabPos.setValue(tabPos)
        mViewModel.getMyFollow()
        // Registering after the value is set means the observer also receives the starting tab
        // once the activity is started.
        mViewModel.bindTabPos.observe(this, LiveDataObserver(TabPageLoader()))
    }

    override fun initView() {
        mViewModel = ofScopeActivity(FollowFansViewModel::class.java)
        actionbar.visibility = View.GONE
        binding.viewModel = mViewModel
        addLoadingObserve(mViewModel)
        binding.btnSystem.setOnClickListener(LoginTipClickListener(
            this
         , 11))
        binding.actionLeft.setOnClickListener(ActionLeftClickListener(
            this
         , 3))
        binding.llFollowContainer.etSearchFollow.setOnEditorActionListener(EditorActionListener(
            this
         , 2))
        binding.llFansContainer.etSearchFans.setOnEditorActionListener(EditorSearchListener(
            this
         , 3))
        var followShow = false
        var fansShow = false
        // Throws if mineTabIndex is outside tabList. If "myOne" is missing, both tabs stay
        // hidden.
        val systemConfigTagList = CommonApp.tabList[CommonApp.mineTabIndex].systemConfigTagList
        // The nested tag list under "myOne" controls both tabs: a "follow" entry shows the first
        // tab and a "fans" entry shows the second.
        systemConfigTagList.find { TextUtils.equals(it.code, "myOne") }?.systemConfigTagList?.let { it3 ->
            followShow = it3.find { it2 -> TextUtils.equals(it2.code, "follow") } != null
            fansShow = it3.find { it2 -> TextUtils.equals(it2.code, "fans") } != null
            // A tab label is replaced only when its entry has a non-null tagNameShow; otherwise
            // the layout text stays.
            it3.find { it.code=="follow" }?.tagNameShow?.let {
                binding.tvTab1.text=it
            }
            it3.find { it.code=="fans" }?.tagNameShow?.let {
                binding.tvTab2.text=it
            }
        }
        // Written unconditionally, so both flags are false when the config lacks the entries.
        mViewModel.bindFollowTabShow.setValue(followShow)
        mViewModel.bindFansTabShow.setValue(fansShow)
    }


    inner class TabPageLoader : (Int) -> Unit {
        override fun invoke(tabPos: Int) {
            when (tabPos) {
                0 -> {
                    // The elvis binds before the equality check, so a null list counts as size 0
                    // and triggers a fetch; a list holding 3 items skips it. Positions other than
                    // 0 and 1 do nothing.
                    if (mViewModel.bindMyFollowData.value?.size ?: 0 == 0) {
                        mViewModel.getMyFollow()
                    }
                }
                1 -> {
                    if (mViewModel.bindFansData.value?.size ?: 0 == 0) {
                        mViewModel.getMyFans()
                    }
                }
            }
        }
    }

    /**
     * Same function-backed Observer as in the chat screen: it forwards each value to the wrapped
     * function and compares equal by that function.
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

    companion object {
        const val INITIAL_POSITION = 0
    }
}
