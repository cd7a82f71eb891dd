/*
 * Gives toolbar activities the same loading-popup wiring and activity-scoped view-model creation
 * as BaseActivity, without the floating-window and toast handling.
 */
package live.kotlin.code.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.drake.engine.base.EngineToolbarActivity
import java.lang.ref.WeakReference
import live.kotlin.code.widget.loadingPopup
import live.kotlin.code.widget.showLoadingExt

abstract class BaseNavbarActivity<B : ViewDataBinding>(
    layoutId: Int = 0
) : EngineToolbarActivity<B>(layoutId) {

    fun addLoadingObserve(vararg viewModelXms: BaseViewModel) {
        for (viewModelXm in viewModelXms) {
            viewModelXm.loadingChange.showDialog.observe(this) {
                showLoading(it)
            }
            viewModelXm.loadingChange.dismissDialog.observe(this) {
                dismissLoading()
            }
        }
    }

    override fun showLoading(message: String) {
        showLoadingExt(this, message)
    }

    override fun dismissLoading() {
        if (loadingPopup != null) {
            // Failures while dismissing the popup are ignored.
            try {
                loadingPopup?.dismiss()
            } catch (e: Exception) {
            }
        }
    }

    fun <V : ViewModel> ofScopeActivity(t: Class<V>): V {
        val viewModel = ViewModelProvider(this, ViewModelFactory(this)).get(t)
        if (viewModel is BaseViewModel) {
            // The model follows this activity's lifecycle and holds it only through a weak
            // reference.
            lifecycle.addObserver(viewModel)
            viewModel.setLifecycleOwner(WeakReference(this))
        }
        return viewModel
    }
}
