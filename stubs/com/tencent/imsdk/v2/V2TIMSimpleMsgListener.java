// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMSimpleMsgListener): told of plain
// text messages; subclasses override what they need.
package com.tencent.imsdk.v2;

public abstract class V2TIMSimpleMsgListener {
    /**
     * The IM SDK's method also takes the sender, between groupID and text.
     */
    public void onRecvGroupTextMessage(String msgID, String groupID, String text) {
    }
}
