/*
 * Subclasses carry a PresenterBinding annotation naming a presenter class. onCreate builds that
 * presenter by reflection and links it back to the dialog, and onDestroyView stops it. Subclasses
 * assign the TextView fields; initGoldCoinView needs goldCoinText set first.
 */
package com.live.fox.common;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.live.fox.R;
import com.live.fox.data.entity.LotteryBetEntity;
import com.live.fox.data.entity.User;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.MoneyUtils;

import app.AppContextHolder;
import mvp.PresenterBinding;
import toast.ToastTip;

/**
 * Base of the lottery dialogs over a live room: makes the presenter its class's PresenterBinding
 * names, shows the user's balance, and closes betting while a draw is out.
 */
public abstract class CommonLotteryDialog<P extends LotteryPresenter> extends DialogFragment {
    public P presenter;
    public LotteryBetEntity betEntity;
    public TextView countDownText;
    public TextView countDownTipText;
    public TextView goldCoinText;
    public TextView betButton;
    /** DialogStyles.NORMAL_BET_STATE or THREE_MINUTE_BET_STATE. */
    public int betState;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The presenter class needs an accessible no-argument constructor. A subclass without
            // the annotation gets a NullPointerException here, and a failed construction is
            // rethrown as an IllegalStateException.
            presenter = (P) getClass().getAnnotation(PresenterBinding.class).value().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        presenter.view = this;
    }

    /** The signed-in user's balance. */
    public void initGoldCoinView() {
        User user = UserManager.getInstance().getUser();
        // A signed-out user sees 0 instead of a failure.
        goldCoinText.setText(MoneyUtils.formatNumberInteger(user == null ? 0 : user.getGoldCoin()));
    }

    /** True (and says so) while the draw is out. */
    public boolean isBetLocked() {
        // The toast shows on every call while locked, so call this once per bet attempt.
        if (presenter.locked) showToastTip(false, getString(R.string.bet_locked));
        return presenter.locked;
    }

    /** Only a signed-in user bets; otherwise the sign-in screen opens. */
    public boolean canPlaceBet() {
        return UserManager.getInstance().checkLogin(requireActivity());
    }

    public void showToastTip(boolean success, String message) {
        ToastTip.Builder builder = new ToastTip.Builder(AppContextHolder.getContext());
        builder.setMessage(message);
        builder.setSuccess(success);
        builder.create(Toast.LENGTH_SHORT).show();
    }

    public void setBetState(int state) {
        betState = state;
    }

    public void onErrorMessage(CharSequence errorMessage) {
        showToastTip(false, String.valueOf(errorMessage));
    }

    @Override
    public void onDestroyView() {
        // The presenter is stopped before super runs, while the view still exists.
        presenter.stop();
        super.onDestroyView();
    }
}
