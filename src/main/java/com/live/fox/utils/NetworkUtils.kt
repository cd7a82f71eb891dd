/*
 * Finds a local IPv4 address by scanning every interface's addresses in the order the system lists
 * them.
 */
package com.live.fox.utils

import java.net.Inet4Address
import java.net.NetworkInterface

object NetworkUtils {
    /** This device's first non-loopback IPv4 address, or "" without one. */
    @JvmStatic
    fun getIpAddress(): String = try {
        // Any exception while listing, including a null interface list, gives "".
        NetworkInterface.getNetworkInterfaces().toList().flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }?.hostAddress.orEmpty()
    } catch (e: Exception) {
        ""
    }
}
