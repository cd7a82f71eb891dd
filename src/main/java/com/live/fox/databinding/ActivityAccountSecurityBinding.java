/*
 * Gives the account security screen typed access to its four views and its two variables. The
 * constructor passes the binding component, root and local field count to ViewDataBinding and
 * keeps each view in a final field. mV and mViewModel start null. The subclass's setV and
 * setViewModel write them and schedule a rebind, while getV and getViewModel only read them back.
 */
package com.live.fox.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import live.kotlin.code.ui.main.AccountSecurityActivity;
import live.kotlin.code.viewmodel.AccountSecurityViewModel;

/**
 * Base binding for activity_account_security that exposes its views as fields. The subclass
 * supplies the variable setters.
 */
public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {

    protected AccountSecurityViewModel mViewModel;
    protected AccountSecurityActivity mV;
    public final TextView bindGetPhoneCode;
    public final Button btnCommit;
    public final EditText etPhoneCode;
    public final TextView tvAccount;

    public ActivityAccountSecurityBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount,
            final TextView bindGetPhoneCode,
            final Button btnCommit,
            final EditText etPhoneCode,
            final TextView tvAccount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bindGetPhoneCode = bindGetPhoneCode;
        this.btnCommit = btnCommit;
        this.etPhoneCode = etPhoneCode;
        this.tvAccount = tvAccount;
    }

    public AccountSecurityViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(AccountSecurityViewModel viewModel);

    public AccountSecurityActivity getV() {
        return mV;
    }

    public abstract void setV(AccountSecurityActivity v);
}
