/*
 * A data-binding base activity that handles back navigation and shows or hides the app-wide
 * floating window as the activity resumes and stops. It also turns the loading events of view
 * models into a shared loading popup and creates view models tied to this activity's lifecycle. It
 * keeps a single toast on screen at a time. onBack and addToWindow work together through
 * FloatWindowManager.skipNext, which lets a back press skip the next floating-window detach.
 */
package live.kotlin.code.base

import android.content.Intent
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.drake.engine.base.EngineActivity
import com.live.fox.common.CommonApp
import com.live.fox.utils.PlayMethodUtils
import floatwindow.FloatWindowManager
import java.lang.ref.WeakReference
import live.kotlin.code.widget.loadingPopup
import live.kotlin.code.widget.showLoadingExt
import toast.ToastTip

abstract class BaseActivity<B : ViewDataBinding>(
    layoutId: Int = 0,
) : EngineActivity<B>(layoutId) {

    var mmToast: ToastTip? = null

    open fun onBack() {
        // Makes the onStop that follows finish() reset the flag instead of calling attach(false).
        FloatWindowManager.skipNext = true
        if (CommonApp.needRestart) {
            // Relaunches the current activity's own class once. Requires CommonApp.currentActivity
            // to be non-null whenever needRestart is set.
            CommonApp.currentActivity!!.get()?.let {
                startActivity(Intent(it, it.javaClass))
            }
            CommonApp.needRestart = false
        }
        finish()
    }

    override fun onBackPressed() {
        onBack()
    }


    override fun onResume() {
        super.onResume()
        addToWindow(true)
        // Refreshes a shared static string on each resume, so it follows the current resources.
        com.live.fox.common.BaseActivity.networkDisconnectTip = getString(com.live.fox.R.string.network_disconnect)
    }

    override fun onStop() {
        super.onStop()
        addToWindow(false)
    }

    open fun addToWindow(appear: Boolean) {
        if (appear) {
            if (FloatWindowManager.enabled && FloatWindowManager.floatView != null) {
                CommonApp.instance?.floatWindowManager?.attach(this, true)
            }
        } else {
            if (FloatWindowManager.enabled && !FloatWindowManager.skipNext) {
                CommonApp.instance?.floatWindowManager?.attach(this, false)
            } else {
                FloatWindowManager.skipNext = false
            }
        }
    }

    /**
     * Observers are bound to this activity's lifecycle. A showDialog value is the popup message,
     * and any dismissDialog emission hides the popup.
     */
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
            // Errors from dismissing the popup are ignored.
            try {
                loadingPopup?.dismiss()
            } catch (e: Exception) {
            }
        }
    }

    fun <V : ViewModel> ofScopeActivity(t: Class<V>): V {
        // The provider returns the same instance on repeated calls for the same class within this
        // activity.
        val viewModel = ViewModelProvider(this, ViewModelFactory(this)).get(t)
        if (viewModel is BaseViewModel) {
            //关联到Activity的生命周期
            lifecycle.addObserver(viewModel)
            //获取LifecycleOwner信息
            viewModel.setLifecycleOwner(WeakReference(this))
        }
        return viewModel
    }

    open fun showToastTip(ok: Boolean, msg: String?) {
        // The old toast is cancelled before the emptiness check, so an empty message only clears
        // the current toast.
        mmToast?.cancel()
        if (PlayMethodUtils.isEmpty(msg)) {
            return
        }
        val builder = ToastTip.Builder(this)
        builder.message = msg
        builder.success = ok
        mmToast = builder.create(Toast.LENGTH_SHORT)
        mmToast?.show()
    }

    /**
     * Same as the overload above, but the caller chooses the toast duration.
     */
    open fun showToastTip(ok: Boolean, msg: String?, duration: Int) {
        mmToast?.cancel()
        if (PlayMethodUtils.isEmpty(msg)) {
            return
        }
        val builder = ToastTip.Builder(this)
        builder.message = msg
        builder.success = ok
        mmToast = builder.create(duration)
        mmToast?.show()
    }
}
