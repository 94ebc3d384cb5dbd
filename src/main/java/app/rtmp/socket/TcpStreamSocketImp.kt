/*
 * Opens a TCP connection to host and port through ktor, wraps it in TLS when tls is set, and
 * publishes its read and write channels to the TcpStreamSocket base, which all reads and writes go
 * through. connect must finish before any read or write, and each call replaces the selector,
 * channels and connection.
 */
package app.rtmp.socket

import io.ktor.network.selector.SelectorManager
import io.ktor.network.sockets.Socket
import io.ktor.network.sockets.aSocket
import io.ktor.network.sockets.openReadChannel
import io.ktor.network.sockets.openWriteChannel
import io.ktor.network.tls.tls
import java.net.InetSocketAddress
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TcpStreamSocketImp(
    private val host: String,
    private val port: Int,
    private val tls: Boolean,
) : TcpStreamSocket() {

    var connection: Socket? = null
    val trustManager: TrustManager? = null

    init {
        selector = SelectorManager(Dispatchers.IO)
    }

    suspend fun connect() {
        // The selector from init or an earlier connect is closed and replaced, so each connection
        // gets a fresh one.
        selector.close()
        selector = SelectorManager(Dispatchers.IO)
        var socket = aSocket(selector).tcp().connect(host, port) {
            if (!tls) {
                // The 5000 ms socket timeout is only set for plain connections.
                socketTimeout = 5000
            }
        }

        if (tls) {
            val tm = trustManager
            // A null trust manager passes through; any non-X509 one is rejected after closing the
            // raw socket.
            if (tm != null && tm !is X509TrustManager) {
                socket.close()
                throw IllegalStateException("Failed to set [trustManager]: $tm. Only [X509TrustManager] supported.")
            }
            socket = try {
                socket.tls(Dispatchers.Default) {
                    trustManager = tm as? X509TrustManager
                }
            } catch (e: Throwable) {
                // Closes the plain socket if wrapping it in TLS fails, then rethrows.
                socket.close()
                throw e
            }
        }
        readChannel = socket.openReadChannel()
        writeChannel = socket.openWriteChannel()

        InetSocketAddress(host, port).address
        connection = socket
    }

    /**
     * Drops the channels and closes the connection and selector on the IO dispatcher; the body is
     * [TcpStreamCloseContinuation].
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun close() {
        withContext(Dispatchers.IO, TcpStreamCloseContinuation(this, null) as suspend CoroutineScope.() -> Unit)
    }

}
