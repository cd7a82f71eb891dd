/*
 * Holds the bet-state constants and one shared set. Dialogs added to lotteryDialogs drop out on
 * their own once nothing else references them, because a WeakHashMap backs the set.
 */
package com.live.fox.common;

import androidx.fragment.app.DialogFragment;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** The lottery dialogs made so far (held weakly) and their bet states. */
public final class DialogStyles {
    public static final int NORMAL_BET_STATE = 0;
    public static final int THREE_MINUTE_BET_STATE = 1;

    public static final Set<DialogFragment> lotteryDialogs = Collections.newSetFromMap(new WeakHashMap<>());

    private DialogStyles() {
    }
}
