// Stand-in for the Tencent push SDK (com.tencent.android.tpush.XGPushConfig): whether pushed
// messages are shown as notifications, kept here as the SDK keeps it.
package com.tencent.android.tpush;

import android.content.Context;

public final class XGPushConfig {

    private static boolean notificationShowEnable = true;

    private XGPushConfig() {
    }

    public static void setNotificationShowEnable(Context context, boolean enable) {
        notificationShowEnable = enable;
    }
}
