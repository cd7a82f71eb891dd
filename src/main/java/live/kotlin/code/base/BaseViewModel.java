/*
 * Gives every screen's view model a weak reference to the lifecycle owner it serves, two LiveData
 * the base screens watch to show and close a loading dialog, and a flag raised when the session
 * ends. getActivity turns that owner into an activity, which the IP, finish and toast helpers
 * need. When the owner is gone, each helper does nothing or falls back to a plain toast. Being
 * weak, the reference does not keep a closed screen in memory.
 */
package live.kotlin.code.base;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.live.fox.manager.UserManager;
import com.live.fox.utils.ToastUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import live.kotlin.code.net.XmAppException;

/**
 * Base of the screens' view models: the owner they were made for, the loading-dialog events the
 * base screens observe, and the shared handling of failed requests.
 */
public class BaseViewModel extends ViewModel implements LifecycleObserver {

    /**
     * showDialog carries the text of the dialog to open; dismissDialog asks to close it, and
     * messagePost posts false to it.
     */
    public static class UiLoadingChange {
        public final MutableLiveData<String> showDialog = new MutableLiveData<>();
        public final MutableLiveData<Boolean> dismissDialog = new MutableLiveData<>();

        public MutableLiveData<String> getShowDialog() {
            return showDialog;
        }

        public MutableLiveData<Boolean> getDismissDialog() {
            return dismissDialog;
        }
    }

    /**
     * messagePost writes to it with postValue, so it may be fed from any thread.
     */
    private final UiLoadingChange loadingChange = new UiLoadingChange();
    /**
     * Only onTokenError sets it, always to true; screens read it through isOverLogin.
     */
    private final MutableLiveData<Boolean> overLogin = new MutableLiveData<>();
    private WeakReference<LifecycleOwner> lifecycleOwner;

    public BaseViewModel(WeakReference<LifecycleOwner> lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public UiLoadingChange getLoadingChange() {
        return loadingChange;
    }

    public Reference<LifecycleOwner> getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(WeakReference<LifecycleOwner> lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public void attouchLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = new WeakReference<>(owner);
    }

    /** The activity of the owner: the owner itself, or a fragment's activity. */
    public WeakReference<Activity> getActivity() {
        // get() gives null once the owner has been collected, and then neither check matches.
        LifecycleOwner owner = lifecycleOwner.get();
        if (owner instanceof Activity) return new WeakReference<>((Activity) owner);
        // A fragment that is not attached has no activity, which also ends in null.
        if (owner instanceof Fragment && ((Fragment) owner).getActivity() != null) {
            return new WeakReference<>(((Fragment) owner).getActivity());
        }
        // Callers must check for null before calling get() on the result.
        return null;
    }

    public LiveData<Boolean> isOverLogin() {
        return overLogin;
    }

    public void onClick(View v) {
    }

    /** The session is no longer valid: the user is signed out and told why. */
    public void onTokenError(String msg) {
        // Logs out before telling the user and raising the flag; setValue needs the main thread.
        UserManager.getInstance().logout();
        ToastUtils.show(msg);
        overLogin.setValue(true);
    }

    public void onIpLimitError() {
        // Without a live activity no toast shows, because the text needs a context to resolve.
        Activity activity = getActivity() == null ? null : getActivity().get();
        if (activity != null) ToastUtils.show(activity.getString(com.live.bw.R.string.account_risk_ip));
    }

    public void onErrorDeal(XmAppException e, boolean showToast) {
        // With showToast false the error is dropped with no sign to the user.
        if (showToast) ToastUtils.show(e.getErrorMsg());
    }

    public void finishActivity() {
        Activity activity = getActivity() == null ? null : getActivity().get();
        if (activity != null) activity.finish();
    }

    public void showToastTip(boolean ok, String msg) {
        Activity activity = getActivity() == null ? null : getActivity().get();
        // ok only matters on a BaseActivity; anywhere else the message becomes a plain toast.
        if (activity instanceof BaseActivity) {
            ((BaseActivity<?>) activity).showToastTip(ok, msg);
        } else {
            ToastUtils.show(msg);
        }
    }
}
