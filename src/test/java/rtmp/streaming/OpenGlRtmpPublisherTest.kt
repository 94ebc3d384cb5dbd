/*
 * Robolectric test that runs a minimal RTMP server on a loopback socket in its own thread and
 * points an OpenGlRtmpPublisher at it. The server thread does the handshake, then decodes each
 * command, queues it for the test thread and answers connect, createStream and publish. The test
 * thread waits on the checker's onConnected latch and then reads both queues in order. readMessage
 * and writeCommand frame messages in 128-byte chunks on both sides.
 */
package rtmp.streaming

import androidx.test.core.app.ApplicationProvider
import co.dalleno.rtmp.rtplibraryV2.view.OpenGlView
import media2.BitrateChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rtmp.connection.CommandMessage
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OpenGlRtmpPublisherTest {

    /**
     * Starting the publisher on an ingest address does the RTMP handshake with a loopback server, connects to
     * its app and publishes the stream name; the server's NetStream.Publish.Start reports the stream connected.
     */
    @Test
    fun startStreamConnectsAndPublishesToTheIngestAddress() {
        val loopback = InetAddress.getLoopbackAddress()
        // Port 0 lets the system choose a port, the backlog is 1, and the socket is bound to
        // loopback only.
        val server = ServerSocket(0, 1, loopback)
        // Blocking queues hand values from the server thread to the test thread. The polls with
        // timeouts fail the test instead of hanging it.
        val commands = LinkedBlockingQueue<CommandMessage>()
        val handshake = LinkedBlockingQueue<Int>()
        val serverThread = Thread {
            server.accept().use { socket ->
                val input = DataInputStream(socket.getInputStream())
                val output = socket.getOutputStream()
                // C0 is the client's version byte, and the test expects it to be 3.
                handshake += input.readUnsignedByte()
                val c1 = ByteArray(1536).also { input.readFully(it) }
                // S0 is version 3, S1 is 1536 zero bytes, and S2 echoes C1 back as the handshake
                // requires.
                output.write(3)
                output.write(ByteArray(1536))
                output.write(c1)
                output.flush()
                // C2 is read and thrown away.
                input.readFully(ByteArray(1536))
                // releaseStream and FCPublish get no reply. They are only recorded.
                while (true) {
                    val command = CommandMessage.decode(readMessage(input))
                    commands += command
                    when (command.name) {
                        "connect" -> writeCommand(output, CommandMessage("_result", command.transactionId, listOf(null, mapOf("code" to "NetConnection.Connect.Success"))))
                        "createStream" -> writeCommand(output, CommandMessage("_result", command.transactionId, listOf(null, 1.0)))
                        "publish" -> {
                            writeCommand(output, CommandMessage("onStatus", 0.0, listOf(null, mapOf("level" to "status", "code" to "NetStream.Publish.Start"))))
                            // Returning from use closes the socket and ends the server thread
                            // after publish has been answered.
                            return@use
                        }
                    }
                }
            }
        }.apply { start() }

        val connected = CountDownLatch(1)
        val errors = mutableListOf<String>()
        val checker = object : BitrateChecker {
            override fun onConnected() = connected.countDown()
            override fun onDisconnect() = Unit
            // Errors are collected so that a missing connect can be explained in the failure
            // message.
            override fun onError(message: String) { errors += message }
            override fun onStarted() = Unit
            override fun onStopped() = Unit
            override fun onWarning(message: String) = Unit
        }
        val publisher = OpenGlRtmpPublisher(OpenGlView(ApplicationProvider.getApplicationContext()), checker)
        // The address has no stream key. connect is expected to send it as tcUrl, with its last
        // path segment "live" as app.
        val address = "rtmp://${loopback.hostAddress}:${server.localPort}/live"
        publisher.startStream("$address/stream-key")

        assertTrue("publish start not reported; errors $errors", connected.await(20, TimeUnit.SECONDS))
        assertEquals(3, handshake.poll(1, TimeUnit.SECONDS))
        val connect = commands.poll(1, TimeUnit.SECONDS)!!
        assertEquals("connect", connect.name)
        // The first argument of connect is its command object, decoded as a map.
        val info = connect.arguments[0] as Map<*, *>
        assertEquals("live", info["app"])
        assertEquals(address, info["tcUrl"])
        // After connect, exactly these four commands must arrive in this order.
        assertEquals(listOf("releaseStream", "FCPublish", "createStream", "publish"), List(4) { commands.poll(1, TimeUnit.SECONDS)!!.name })
        publisher.stopStream()
        // The join is bounded, so a server thread still waiting on a read cannot stall the test
        // past 5 seconds.
        serverThread.join(5_000)
        server.close()
    }

    // One message from its chunks (type-0 header, then type-3 continuations every 128 bytes).
    private fun readMessage(input: DataInputStream): ByteArray {
        // This reads one basic header byte. That holds only for chunk stream ids that fit in one
        // byte.
        input.readUnsignedByte()
        // The 3-byte timestamp is skipped.
        input.readFully(ByteArray(3))
        // The length is 3 bytes big-endian. For example, 0x00 0x01 0x2C gives 300.
        val length = (input.readUnsignedByte() shl 16) or (input.readUnsignedByte() shl 8) or input.readUnsignedByte()
        // The message type id and the 4-byte stream id after it are skipped.
        input.readUnsignedByte()
        input.readFully(ByteArray(4))
        val body = ByteArrayOutputStream()
        while (body.size() < length) {
            // Every chunk after the first starts with a one-byte type-3 header, which is skipped.
            if (body.size() > 0) input.readUnsignedByte()
            // A 300-byte body is read as parts of 128, 128 and 44 bytes.
            val part = ByteArray(minOf(128, length - body.size()))
            input.readFully(part)
            body.write(part)
        }
        return body.toByteArray()
    }

    private fun writeCommand(output: OutputStream, command: CommandMessage) {
        val body = command.encodeBody()
        // This writes a 12-byte type-0 header on chunk stream 3: timestamp 0, a 3-byte big-endian
        // length, type 0x14 (AMF0 command) and stream id 0.
        output.write(byteArrayOf(3, 0, 0, 0, (body.size ushr 16).toByte(), (body.size ushr 8).toByte(), body.size.toByte(), 0x14, 0, 0, 0, 0))
        body.toList().chunked(128).forEachIndexed { i, part ->
            if (i > 0) output.write(0xC3)
            output.write(part.toByteArray())
        }
        output.flush()
    }
}
