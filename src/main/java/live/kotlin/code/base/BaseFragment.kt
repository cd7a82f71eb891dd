/*
 * A data-binding base fragment that turns view-model loading events into a shared loading popup.
 * It builds that popup against the fragment's context only when none is showing. It creates view
 * models whose scope is the host activity, a given fragment or this fragment, and gives each
 * BaseViewModel a lifecycle owner.
 */
package live.kotlin.code.base

import android.os.Build
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lxj.xpopup.enums.PopupStatus
import com.live.fox.R
import com.drake.engine.base.EngineApp
import com.drake.engine.base.EngineFragment
import live.kotlin.code.widget.XmLoadingView
import live.kotlin.code.widget.loadingPopup
import loading.LoadingConfig

abstract class BaseFragment<B : ViewDataBinding>(@LayoutRes layoutId: Int = 0) :
    EngineFragment<B>(layoutId) {

    fun addLoadingObserve(vararg viewModelXms: BaseViewModel) {
        for (viewModelXm in viewModelXms) {
            viewModelXm.loadingChange.showDialog.observe(this) {
                showLoading(it)
            }
            viewModelXm.loadingChange.dismissDialog.observe(this) {
                dismissLoading()
            }
            // The login-state LiveData is observed with an empty handler.
            viewModelXm.isOverLogin().observe(this) {

            }
        }
    }

    override fun showLoading(message: String) {
        // Hidden fragments show no popup, and the message argument is not passed to the view.
        if (isHidden) {
            return
        }
        // The popup is only shown when none exists or the previous one is dismissed, so
        // overlapping requests reuse the visible popup.
        if (null == loadingPopup || loadingPopup?.popupStatus == PopupStatus.Dismiss) {
            if (loadingPopup == null || loadingPopup?.context != (this as Any)) {
                val activityCtx = context
                loadingPopup = if (activityCtx != null) {
                    val builder = LoadingConfig()
                    builder.cancelable = false
                    // The Resources.getColor overload that takes a theme needs API 23. Older
                    // devices use the single-argument form.
                    builder.bgColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        EngineApp.get().resources.getColor(R.color.bet_bg_color, null)
                    else
                        EngineApp.get().resources.getColor(R.color.bet_bg_color)
                    builder.shadow = false
                    XmLoadingView(activityCtx).also {
                        it.config = builder

                    }
                } else null
            }
            loadingPopup!!.show()

        }
    }

    override fun dismissLoading() {
        if (loadingPopup != null) {
            try {
                loadingPopup?.dismiss()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Always attaches a lifecycle owner, using this fragment when none is given, but registers the
     * model as a lifecycle observer only when an owner is passed in.
     */
    private fun assemblyViewMode(vm: BaseViewModel?, lifecycleOwner: LifecycleOwner? = null): BaseViewModel? {
        if (null != lifecycleOwner) {
            vm?.attouchLifecycleOwner(lifecycleOwner)
        } else {
            vm?.attouchLifecycleOwner(this)
        }
        if (null != vm && null != lifecycleOwner) {
            lifecycleOwner.lifecycle.addObserver(vm)
        }
        return vm
    }

    fun <V : ViewModel> ofScope(container: Any, lifecycleOwner: LifecycleOwner, t: Class<V>): V {
        // An activity container shares one instance across that activity and its fragments. A
        // fragment container scopes it to that fragment. Any other value falls back to this
        // fragment.
        val viewModel = if (container is FragmentActivity) {
            ViewModelProvider(container, ViewModelFactory(lifecycleOwner)).get(t)
        } else if (container is Fragment) {
            ViewModelProvider(container, ViewModelFactory(lifecycleOwner)).get(t)
        } else {
            ViewModelProvider(this, ViewModelFactory(lifecycleOwner)).get(t)
        }

        if (viewModel is BaseViewModel)
            assemblyViewMode(viewModel, lifecycleOwner)

        return viewModel
    }

    /**
     * requireActivity() throws if the fragment is not attached to an activity.
     */
    fun <V : ViewModel> ofScopeActivity(t: Class<V>) = ofScope(requireActivity(), requireActivity(), t)

    fun <V : ViewModel> ofScopeFragment(t: Class<V>) = ofScope(this, this, t)
}
