package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import nelo.NeloSendMode;

/**
 * Network state as the crash logger's send rules read it.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /**
     * The device's first non-loopback IPv4 address, or "localhost" when it has none; sent as the
     * event's host.
     */
    public static String getHost(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "localhost";
    }

    /**
     * Whether a log may go out now: ONLY_WIFI_WITHOUT_FILE_SAVE needs Wi-Fi, the other modes any
     * connection.
     */
    public static boolean isSendable(Context context, NeloSendMode mode) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            return false;
        }
        if (mode == NeloSendMode.ONLY_WIFI_WITHOUT_FILE_SAVE) {
            return activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        }
        return true;
    }
}
