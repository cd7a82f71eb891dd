// Stand-in for the app's socket server, which pushes live messages to the signed-in app (code 12:
// a user's new gold-coin balance, {"uid", "goldCoin"}). No socket server exists here, so a pushed
// message goes straight to the app's receiving end in this process.
package socket

import com.live.fox.manager.AppIMManager

object SocketServer {
    /** Pushes a message with this code and JSON body to the app. */
    @JvmStatic
    fun push(code: Int, message: String) = AppIMManager.ins().receive(code, message)
}
