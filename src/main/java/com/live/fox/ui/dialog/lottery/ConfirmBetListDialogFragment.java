/*
 * Builds the bet confirmation dialog from the shared BetCart: one row per item, a total line, and
 * confirm and cancel buttons. Tapping a row removes that item from BetCart and drops the row. It
 * also calls onBetCancelled on every open lottery dialog that implements ResultListener. An
 * emptied cart closes the dialog; otherwise the total is redrawn. Confirm posts every remaining
 * item together with the LotteryBetEntity given to newInstance. On code 0 the returned balance is
 * written into the current user and confirmListener runs.
 */
package com.live.fox.ui.dialog.lottery;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.live.fox.R;
import com.live.fox.common.DialogStyles;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.LotteryBetEntity;
import com.live.fox.data.entity.response.MinuteTabItem;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.AppContextHolder;
import betcart.BetCart;
import config.ApiConfig;
import http.HeaderManager;
import lotteryapi.ResultListener;

/**
 * The bet list before it is placed: each chosen play with its odds and money (✕ takes it out, and
 * the lottery dialogs unchoose it), the total, and confirm, which places the bet; the server's new
 * balance becomes the user's, then confirmListener runs.
 */
public class ConfirmBetListDialogFragment extends DialogFragment {
    /**
     * Set by the caller before confirm is pressed. It is read once when the request is sent, so
     * replacing it later doesn't change what that request calls.
     */
    public Runnable confirmListener;
    /**
     * Created in onCreateDialog. showTotal writes into it, so showTotal can only run once the
     * dialog's view is built.
     */
    private TextView totalText;

    public static ConfirmBetListDialogFragment newInstance(LotteryBetEntity entity) {
        ConfirmBetListDialogFragment fragment = new ConfirmBetListDialogFragment();
        Bundle args = new Bundle();
        // The entity is kept in the arguments and read back under this same key by total() and
        // placeBet(), so it is restored along with the fragment.
        args.putParcelable("lottery bet key", entity);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // 16dp in pixels. On a density 2.0 screen pad is 32 px, and each row gets 16 px above and
        // below.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        list.setPadding(pad, pad / 2, pad, 0);
        // The rows are built once from getBetItems(false). total() and placeBet() instead read
        // BetCart.betItems at the time they run, so they see the removals made through the rows.
        for (MinuteTabItem item : BetCart.Holder.INSTANCE.getBetItems(false)) {
            TextView row = new TextView(requireContext());
            // bet_row is filled with the item's title, odds and money string, in that order.
            row.setText(getString(R.string.bet_row, item.getTitle(), item.getOdds(), item.betMoney));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, pad / 2, 0, pad / 2);
            // item and row are captured for each row separately, so a tap removes only its own
            // entry.
            row.setOnClickListener(v -> {
                BetCart.Holder.INSTANCE.removeItem(item);
                list.removeView(row);
                // The dialogs are copied to an array first, so a dialog leaving lotteryDialogs
                // during its callback doesn't disturb the loop.
                for (Object dialog : DialogStyles.lotteryDialogs.toArray()) {
                    if (dialog instanceof ResultListener) ((ResultListener) dialog).onBetCancelled(item);
                }
                // Once the last row is gone the dialog closes, so confirm can't be pressed on an
                // empty cart.
                if (BetCart.Holder.INSTANCE.betItems.isEmpty()) dismiss();
                else showTotal();
            });
            list.addView(row);
        }
        totalText = new TextView(requireContext());
        totalText.setPadding(0, pad / 2, 0, 0);
        list.addView(totalText);
        // The first total is drawn only now that totalText exists.
        showTotal();
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.bet_confirm_title)
                .setView(list)
                .setPositiveButton(R.string.bet_confirm, (d, which) -> placeBet())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /**
     * The sum of every item's money times the entity's times. For example, items of 10 and 20 at
     * times 3 give 90. Each betMoney must be a plain integer string, or Long.parseLong throws
     * NumberFormatException.
     */
    private long total() {
        long total = 0;
        for (MinuteTabItem item : BetCart.Holder.INSTANCE.betItems.values()) total += Long.parseLong(item.betMoney);
        return total * ((LotteryBetEntity) requireArguments().getParcelable("lottery bet key")).getTimes();
    }

    private void showTotal() {
        totalText.setText(getString(R.string.bet_total, total()));
    }

    private void placeBet() {
        LotteryBetEntity entity = requireArguments().getParcelable("lottery bet key");
        // Each play holds the item's id and its money as a number, in BetCart's iteration order.
        List<HashMap<String, Object>> plays = new ArrayList<>();
        for (MinuteTabItem item : BetCart.Holder.INSTANCE.betItems.values()) {
            HashMap<String, Object> play = new HashMap<>();
            play.put("playId", item.getId());
            play.put("money", Long.parseLong(item.betMoney));
            plays.add(play);
        }
        // Starts from the common parameters, then adds the lottery name from the entity's chips,
        // the live room, times, entry form and the plays list.
        HashMap<String, Object> params = HeaderManager.getCommonParams();
        params.put("lotteryName", entity.getChips().getName());
        params.put("liveId", entity.getLiveId());
        params.put("times", entity.getTimes());
        params.put("enterForm", entity.getEnterForm());
        params.put("plays", plays);
        // Copied into a local before posting. The callback runs after the dialog has closed and
        // uses this copy, not the fragment's field.
        Runnable listener = confirmListener;
        HeaderManager.post("", ApiConfig.getBaseUrl() + "/lottery-client/lottery/bet", params, new JsonCallback<Double>() {
            @Override
            public void onSuccess(int code, String msg, Double goldCoin) {
                // A non-zero code shows the server's message and skips both the balance update and
                // the listener.
                if (code != 0) {
                    ToastUtils.show(msg);
                    return;
                }
                // The returned balance replaces the in-memory user's goldCoin only. The JSON
                // stored in the preferences is not rewritten here.
                UserManager.getInstance().getUser().setGoldCoin(goldCoin);
                ToastUtils.show(AppContextHolder.getContext().getString(R.string.bet_success));
                // This runs only after a successful bet, and nothing in this class empties the
                // cart.
                if (listener != null) listener.run();
            }

            @Override
            public void onError(Response<Double> response) {
                // Network and parse failures show the exception's message. String.valueOf turns a
                // null message into the text "null".
                ToastUtils.show(String.valueOf(response.getException().getMessage()));
            }
        });
    }
}
