/*
 * Exposes the login device screen's device list, and the name, IP and time texts of the current
 * device, as final fields that the constructor stores once after ViewDataBinding's setup. The view
 * model lives in mViewModel, which is null until the subclass's setViewModel writes it;
 * getViewModel only reads it.
 */
package com.live.fox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import live.kotlin.code.viewmodel.LoginDeviceViewModel;

/**
 * Base binding for activity_login_device_manger: the current device's texts and the list of the
 * other devices. The subclass supplies setViewModel.
 */
public abstract class ActivityLoginDeviceMangerBinding extends ViewDataBinding {

    /**
     * Protected, so the generated subclass can write it.
     */
    protected LoginDeviceViewModel mViewModel;
    public final RecyclerView rvDevice;
    public final TextView tvDeviceName;
    public final TextView tvIp;
    public final TextView tvTime;

    public ActivityLoginDeviceMangerBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount,
            final RecyclerView rvDevice,
            final TextView tvDeviceName,
            final TextView tvIp,
            final TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDevice = rvDevice;
        this.tvDeviceName = tvDeviceName;
        this.tvIp = tvIp;
        this.tvTime = tvTime;
    }

    public LoginDeviceViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(LoginDeviceViewModel viewModel);
}
