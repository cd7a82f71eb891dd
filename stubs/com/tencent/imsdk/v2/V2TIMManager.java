// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMManager): the messaging service is
// not reachable here, so this keeps the session state in process (who is signed in, which message
// listeners are registered). Calls answer on the caller's thread.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private String loginUser;
    private final List<V2TIMSimpleMsgListener> simpleMsgListeners = new ArrayList<>();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * userSig is ignored; the IM service checks it and refuses a bad one.
     */
    public synchronized void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty()) {
            if (callback != null) callback.onError(6017, "invalid userID");
            return;
        }
        loginUser = userID;
        if (callback != null) callback.onSuccess();
    }

    public synchronized void logout(V2TIMCallback callback) {
        loginUser = null;
        if (callback != null) callback.onSuccess();
    }

    /** Leaving a group needs a signed-in user. */
    public synchronized void quitGroup(String groupID, V2TIMCallback callback) {
        // groupID goes unchecked; the IM service refuses unknown groups.
        if (callback == null) return;
        if (loginUser == null) callback.onError(6014, "not logged in");
        else callback.onSuccess();
    }

    public synchronized void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }
}
