/*
 * Tests whether a Connectivity reports CONNECTED and its type is either the given network type or
 * -1.
 */
package net.ixrino

import android.net.NetworkInfo
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity

class ConnectedTypeFilter(
    private val monitor: ConnectivityMonitor,
    private val networkType: Int
) : (Connectivity) -> Boolean {

    override fun invoke(status: Connectivity): Boolean {
        // -1 also accepts a connection whose type is unknown
        val types = listOf(networkType, -1)
        // Both checks must pass, so a connected mobile network gives false when networkType is
        // TYPE_WIFI.
        return status.type() in types && status.state() == NetworkInfo.State.CONNECTED
    }
}
