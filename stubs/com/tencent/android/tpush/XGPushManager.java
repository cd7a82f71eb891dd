// Stand-in for the Tencent push SDK (com.tencent.android.tpush.XGPushManager): no push service is
// reachable here and nothing binds a push account, so unbinding has nothing to remove and reports
// success.
package com.tencent.android.tpush;

import android.content.Context;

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
}
