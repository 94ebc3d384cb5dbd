/*
 * Checks that closing a TcpStreamSocketImp sets both its read and write channels back to null
 * after they have been assigned.
 */
package app.rtmp.socket

import io.ktor.utils.io.ByteChannel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Test

class TcpStreamSocketImpTest {

    @Test
    fun closeDropsBothChannels() = runBlocking {
        val socket = TcpStreamSocketImp("localhost", 1935, tls = false)
        socket.readChannel = ByteChannel()
        socket.writeChannel = ByteChannel()

        socket.close()

        assertNull(socket.readChannel)
        assertNull(socket.writeChannel)
    }
}
