/*
 * Counts down to a lottery's next draw on the main thread and locks betting when that time
 * arrives. A results reply reaches onResults, which takes the newest draw's nextTime, unlocks,
 * restarts the one-second tick chain and hands the list to the dialog. tick writes mm:ss into the
 * dialog's countDownText until the time passes, then sets locked and calls onTimeTick. view must
 * be set, and must be a ResultListener, before any results or tick arrive, and stop ends the
 * chain.
 */
package com.live.fox.common;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.live.fox.R;
import com.live.fox.data.entity.response.CpGameResultInfoVO;

import java.util.List;
import java.util.Locale;

import lotteryapi.LotteryApi;
import lotteryapi.ResultListener;

/**
 * The lottery dialogs' presenter: its model makes the requests; the newest draw's results start
 * the countdown to the next draw, and when that time comes the dialog is told (betting closes until
 * the next results).
 */
public class LotteryPresenter {
    public final Object model = new LotteryApi();
    public CommonLotteryDialog<?> view;
    /** From a draw's time until its results come: no bets. */
    public boolean locked;
    /**
     * Epoch milliseconds, compared with System.currentTimeMillis in tick.
     */
    private long nextTime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one Runnable instance so that removeCallbacks in stop matches what postDelayed
     * queued.
     */
    private final Runnable tick = this::tick;

    /** A lottery dialog sits at the bottom, full width. */
    public static void setupDialog(Dialog dialog) {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    void onResults(List<CpGameResultInfoVO> results) {
        ResultListener listener = (ResultListener) view;
        // An empty or null reply leaves nextTime, locked and any running countdown as they are.
        if (results == null || results.isEmpty()) {
            listener.onWaitResult();
            return;
        }
        nextTime = results.get(0).getNextTime();
        locked = false;
        // Without this, a chain already running would go on beside the new one and tick twice a
        // second.
        stop();
        tick();
        listener.onResultsUpdated(results);
    }

    private void tick() {
        long left = nextTime - System.currentTimeMillis();
        // Once the draw time passes, bets lock, the drawing text shows and the listener is told
        // once; nothing is reposted, so the chain ends until the next onResults.
        if (left <= 0) {
            locked = true;
            view.countDownText.setText(R.string.lottery_drawing);
            ((ResultListener) view).onTimeTick(nextTime);
            return;
        }
        // Rounds up so that time left never shows 00:00: 61001 ms gives 62 s, "01:02", and 1 ms
        // gives "00:01"; minutes are not capped, so 3700 s shows "61:40".
        long seconds = (left + 999) / 1000;
        view.countDownText.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        handler.postDelayed(tick, 1000);
    }

    public void stop() {
        // Removes the queued tick; until this is called, ticks keep writing to the dialog's
        // countDownText every second.
        handler.removeCallbacks(tick);
    }
}
