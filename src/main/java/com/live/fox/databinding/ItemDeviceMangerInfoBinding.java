/*
 * Declares the row's device-name, IP and time views as public fields alongside the
 * LoginDeviceItemModel variable. getItem returns whatever the subclass's setItem last stored, and
 * null before that.
 */
package com.live.fox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import live.kotlin.code.viewmodel.uimodel.LoginDeviceItemModel;

/**
 * Base binding for item_device_manger_info, one row of the login-device list. The subclass
 * supplies setItem.
 */
public abstract class ItemDeviceMangerInfoBinding extends ViewDataBinding {

    /**
     * Set only by the subclass's setItem.
     */
    protected LoginDeviceItemModel mItem;
    public final TextView tvDeviceName;
    public final TextView tvIp;
    public final TextView tvTime;

    public ItemDeviceMangerInfoBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount,
            final TextView tvDeviceName,
            final TextView tvIp,
            final TextView tvTime) {
        // The subclass decides which mapped view goes to each parameter; this class just keeps
        // them.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDeviceName = tvDeviceName;
        this.tvIp = tvIp;
        this.tvTime = tvTime;
    }

    public LoginDeviceItemModel getItem() {
        return mItem;
    }

    public abstract void setItem(LoginDeviceItemModel item);
}
