/*
 * Contract for TLS socket handling: report availability and per-socket support, configure TLS with
 * a host and a protocol list, then read the selected protocol.
 */
package app.tls;

import okhttp3.Protocol;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.jetbrains.annotations.NotNull;

public interface SocketAdapter {
    void configureTls(@NotNull SSLSocket socket, String host, @NotNull List<? extends Protocol> protocols);

    String getSelectedProtocol(@NotNull SSLSocket socket);

    boolean isAvailable();

    boolean isSupported(@NotNull SSLSocket socket);
}
