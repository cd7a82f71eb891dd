// Stand-in for the Tencent push SDK (com.tencent.android.tpush.XGPushManager): no push service is
// reachable here and nothing binds a push account, so unbinding has nothing to remove and reports
// success. A notification channel is made on the device as asked.
package com.tencent.android.tpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;

import java.util.Set;

public final class XGPushManager {

    public enum AccountType {
        CUSTOM(0), IMEI(1);

        public final int value;

        AccountType(int value) {
            this.value = value;
        }
    }

    private XGPushManager() {
    }

    /** Unbinds the accounts of these types from this device. */
    public static void delAccounts(Context context, Set<Integer> types, XGIOperateCallback callback) {
        if (callback != null) callback.onSuccess(null, 0);
    }

    /** Makes (or updates) the notification channel [channelId] for this app's notifications. */
    public static void createNotificationChannel(Context context, String channelId, String channelName,
            boolean enableVibration, boolean enableLights, boolean enableSound, Uri soundUri) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableVibration(enableVibration);
        channel.enableLights(enableLights);
        if (!enableSound) channel.setSound(null, null);
        else if (soundUri != null) channel.setSound(soundUri, null);
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }
}
