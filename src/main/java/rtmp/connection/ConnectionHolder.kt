/*
 * Runs one publishing session at a time on an IO coroutine. connect parses the address, marks the
 * session as streaming and launches a job that opens the socket, does the handshake and sends
 * connect. The job then reads messages in a loop, and handleMessage and handleCommand answer them
 * through send. isStreaming and the socket's identity tie the caller's connect and disconnect to
 * that loop. Every path that ends a session clears isStreaming before reporting, so each session
 * reports at most one onError or onDisconnect.
 */
package rtmp.connection

import android.util.Log
import app.rtmp.header.MessageType
import app.rtmp.header.RtmpMessage
import app.rtmp.socket.TcpStreamSocketImp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import media2.BitrateChecker
import rtmp2.UserControlMessage
import scoring.ByteCodec
import rtmp2.UserControlType
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.SocketTimeoutException
import java.util.Random
import kotlin.math.min

/**
 * The publisher's RTMP client. [connect] takes an ingest address `rtmp[s]://host[:port]/app/streamName`,
 * opens it with [TcpStreamSocketImp], does the RTMP handshake and then the publish commands (connect;
 * on its result releaseStream, FCPublish and createStream; on that result publish on the new stream),
 * answers the server's pings and tells [connectChecker] how it goes: started, connected (the server's
 * NetStream.Publish.Start), an error, disconnected.
 */
class ConnectionHolder(private val connectChecker: BitrateChecker) {

    /**
     * SupervisorJob keeps the scope usable after one session's job fails, so a later connect can
     * launch again.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var job: Job? = null
    /**
     * The current session's socket; the read loop compares it with its own socket to tell whether
     * it was closed or replaced.
     */
    private var socket: TcpStreamSocketImp? = null
    /**
     * Held for a whole message, so the chunks of two sends never interleave on the socket.
     */
    private val writeLock = Mutex()

    @Volatile
    var isStreaming = false
        private set

    private var app = ""
    private var streamName = ""
    private var tcUrl = ""
    /**
     * Largest chunk body the server sends, changed by its SET_CHUNK_SIZE; it goes back to 128
     * whenever the socket is closed.
     */
    private var inChunkSize = DEFAULT_CHUNK_SIZE
    /**
     * Incremented before each numbered command and not reset per session, so a first session sends
     * connect as 1, releaseStream 2, FCPublish 3 and createStream 4.
     */
    private var transactionId = 0
    private var connectTransactionId = 0
    private var createStreamTransactionId = 0
    private var streamId = 0
    /**
     * Set once the server confirms publishing; a read timeout after that is not treated as an
     * error.
     */
    private var published = false

    // Message being read on each chunk stream: its header fields and the body read so far.
    private class ChunkState(var length: Int = 0, var type: Int = 0, var body: ByteArrayOutputStream? = null)

    private val chunks = HashMap<Int, ChunkState>()

    fun connect(url: String?) {
        if (isStreaming) return
        /**
         * Groups are scheme, host, optional port, app, and the rest as the stream name, which may
         * be empty or contain slashes.
         */
        val match = url?.let { URL_PATTERN.matchEntire(it.trim()) }
        if (match == null) {
            connectChecker.onError("Endpoint malformed, should be: rtmp://ip:port/appname/streamname")
            return
        }
        val (scheme, host, portText, appName, name) = match.destructured
        val tls = scheme.endsWith("s")
        val port = portText.toIntOrNull() ?: if (tls) 443 else 1935
        app = appName
        streamName = name
        tcUrl = "$scheme://$host:$port/$appName"
        /**
         * Set before the job starts, so a repeated connect returns early and disconnect can stop a
         * session that is still opening.
         */
        isStreaming = true
        published = false
        connectChecker.onStarted()
        job = scope.launch {
            val tcpSocket = TcpStreamSocketImp(host, port, tls)
            socket = tcpSocket
            try {
                tcpSocket.connect()
                handshake(tcpSocket)
                connectTransactionId = ++transactionId
                send(
                    CommandMessage(
                        "connect",
                        connectTransactionId.toDouble(),
                        listOf(
                            linkedMapOf(
                                "app" to app,
                                "type" to "nonprivate",
                                "flashVer" to "FMLE/3.0 (compatible; FMSc/1.0)",
                                "tcUrl" to tcUrl,
                                "objectEncoding" to 0.0,
                            ),
                        ),
                    ),
                )
                while (true) {
                    val (type, body) = readMessage(tcpSocket)
                    handleMessage(type, body)
                }
            } catch (e: CancellationException) {
                // Cancellation from disconnect or fail is passed on rather than reported as an
                // error.
                throw e
            } catch (e: SocketTimeoutException) {
                // The socket's read timeout (5 s with nothing from the server) ends reading; a stream
                // the server has started publishing stays open for writing.
                if (!published && socket === tcpSocket) fail("Error connect: no answer from the server")
            } catch (e: Exception) {
                Log.e(TAG, "connection failed", e)
                // A socket closed by disconnect or fail, or replaced by a later connect, makes its
                // read fail too; that session has already ended, so nothing more is reported.
                if (socket !== tcpSocket) return@launch
                if (isStreaming) {
                    isStreaming = false
                    connectChecker.onError("Error connect: ${e.message ?: e.javaClass.simpleName}")
                }
                closeSocket()
            }
        }
    }

    /**
     * State is cleared at once on the caller's thread. Cancel and close run on the scope because
     * close suspends, so onDisconnect can come before the socket is closed.
     */
    fun disconnect() {
        if (!isStreaming) return
        isStreaming = false
        val running = job
        val closing = socket
        job = null
        socket = null
        chunks.clear()
        inChunkSize = DEFAULT_CHUNK_SIZE
        scope.launch {
            running?.cancel()
            closing?.close()
        }
        connectChecker.onDisconnect()
    }

    /**
     * Reset together with the socket, so the next session starts with the default chunk size and
     * no half-read message.
     */
    private suspend fun closeSocket() {
        socket?.close()
        socket = null
        chunks.clear()
        inChunkSize = DEFAULT_CHUNK_SIZE
    }

    // C0 (version 3) and C1 (time, zeros, random), then S0 and S1; C2 echoes S1, then S2.
    private suspend fun handshake(socket: TcpStreamSocketImp) {
        val c1 = ByteArray(HANDSHAKE_SIZE)
        Random().nextBytes(c1)
        // Whole seconds, written big-endian into C1's first four bytes: 0x01020304 becomes 01 02
        // 03 04. The next four bytes are zero.
        val time = (System.currentTimeMillis() / 1000).toInt()
        for (i in 0 until 4) c1[i] = (time ushr (24 - 8 * i)).toByte()
        for (i in 4 until 8) c1[i] = 0
        socket.writeFully(byteArrayOf(RTMP_VERSION))
        socket.writeFully(c1)
        socket.flush()
        socket.read()
        val s1 = ByteArray(HANDSHAKE_SIZE)
        socket.readFully(s1)
        socket.writeFully(s1)
        socket.flush()
        socket.readFully(ByteArray(HANDSHAKE_SIZE))
    }

    private suspend fun handleMessage(type: Int, body: ByteArray) {
        when (type) {
            // The top bit is masked off. A SET_CHUNK_SIZE of 4096 lets each later chunk carry up
            // to 4096 body bytes.
            MessageType.SET_CHUNK_SIZE.id.toInt() -> inChunkSize = ByteCodec.readInt(ByteArrayInputStream(body)) and 0x7FFFFFFF
            MessageType.USER_CONTROL.id.toInt() -> {
                val message = UserControlMessage().apply { decodeBody(ByteArrayInputStream(body)) }
                // Only ping requests get an answer, a ping response with the same event data.
                // Other user control events and other message types are dropped.
                if (message.type == UserControlType.PING_REQUEST) {
                    send(UserControlMessage(UserControlType.PING_RESPONSE, message.event))
                }
            }
            MessageType.COMMAND_AMF0.id.toInt() -> handleCommand(CommandMessage.decode(body))
        }
    }

    private suspend fun handleCommand(command: CommandMessage) {
        val id = command.transactionId.toInt()
        when (command.name) {
            "_result" -> when (id) {
                // The answer to connect starts the stream setup. Only createStream's id is
                // remembered, since its answer carries the new stream id.
                connectTransactionId -> {
                    send(CommandMessage("releaseStream", (++transactionId).toDouble(), listOf(null, streamName)))
                    send(CommandMessage("FCPublish", (++transactionId).toDouble(), listOf(null, streamName)))
                    createStreamTransactionId = ++transactionId
                    send(CommandMessage("createStream", createStreamTransactionId.toDouble(), listOf(null)))
                }
                createStreamTransactionId -> {
                    // The answer's second argument is the stream id; if there is no number there,
                    // stream 1 is used.
                    streamId = (command.arguments.getOrNull(1) as? Double)?.toInt() ?: 1
                    // publish goes on chunk stream 4 with the new message stream id and
                    // transaction id 0; its outcome comes back as onStatus.
                    send(CommandMessage("publish", 0.0, listOf(null, streamName, "live"), STREAM_CHUNK_STREAM_ID), streamId)
                }
            }
            "onStatus" -> {
                val code = command.statusCode()
                if (code == "NetStream.Publish.Start") {
                    published = true
                    connectChecker.onConnected()
                } else if (code != null && (code.contains("Failed") || code.contains("BadName") || code.contains("Rejected"))) {
                    fail(code)
                }
            }
            "_error" -> fail(command.statusCode() ?: "error answer to ${command.transactionId}")
        }
    }

    /**
     * When called from inside the job, the cancel takes effect at the job's next suspension, which
     * ends the read loop.
     */
    private suspend fun fail(reason: String) {
        if (isStreaming) {
            isStreaming = false
            connectChecker.onError(reason)
        }
        closeSocket()
        job?.cancel()
    }

    // One message as chunks: a type-0 header (timestamp 0) and the body cut at the chunk size, each
    // further chunk under a type-3 header.
    private suspend fun send(message: RtmpMessage, messageStreamId: Int = 0) {
        val socket = socket ?: return
        val body = message.encodeBody()
        val chunkStreamId = message.header.chunkStreamId
        writeLock.withLock {
            val header = ByteArrayOutputStream()
            // Basic header with the format in the top two bits and the chunk stream id in the low
            // six, so only ids up to 63 fit.
            header.write((message.header.flags.mark.toInt() shl 6) or chunkStreamId)
            header.write(byteArrayOf(0, 0, 0))
            header.write(byteArrayOf((body.size ushr 16).toByte(), (body.size ushr 8).toByte(), body.size.toByte()))
            header.write(message.getMessageType().id.toInt())
            header.write(byteArrayOf(messageStreamId.toByte(), (messageStreamId ushr 8).toByte(), (messageStreamId ushr 16).toByte(), (messageStreamId ushr 24).toByte()))
            socket.writeFully(header.toByteArray())
            var offset = 0
            while (offset < body.size) {
                // Each later chunk gets a one-byte type-3 header (0xC3 on chunk stream 3). A
                // 300-byte body goes out as 128, 128 and 44 bytes.
                if (offset > 0) socket.writeFully(byteArrayOf((0xC0 or chunkStreamId).toByte()))
                val size = min(OUT_CHUNK_SIZE, body.size - offset)
                socket.writeFully(body.copyOfRange(offset, offset + size))
                offset += size
            }
            socket.flush()
        }
    }

    // Reads chunks until one message is whole; returns its type id and body.
    private suspend fun readMessage(socket: TcpStreamSocketImp): Pair<Int, ByteArray> {
        while (true) {
            val first = socket.read() and 0xFF
            val format = first ushr 6
            var chunkStreamId = first and 0x3F
            // Ids 0 and 1 mean one or two more id bytes, the second one high: 01 10 02 reads as 64
            // + 16 + 2 * 256 = 592.
            if (chunkStreamId == 0) {
                chunkStreamId = 64 + (socket.read() and 0xFF)
            } else if (chunkStreamId == 1) {
                chunkStreamId = 64 + (socket.read() and 0xFF) + (socket.read() and 0xFF) * 256
            }
            val state = chunks.getOrPut(chunkStreamId) { ChunkState() }
            // Format 3 carries no message header and reuses the length and type last read on this
            // chunk stream.
            if (format <= 2) {
                val timestamp = socket.readUInt24()
                if (format <= 1) {
                    state.length = socket.readUInt24()
                    state.type = socket.read() and 0xFF
                    if (format == 0) socket.readUInt32LittleEndian()
                }
                if (timestamp == 0xFFFFFF) socket.readUInt32()
            }
            val body = state.body ?: ByteArrayOutputStream().also { state.body = it }
            // Reads at most one chunk's worth: with inChunkSize 128 and a 300-byte message, the
            // parts are 128, 128 and 44 bytes.
            val part = ByteArray(min(inChunkSize, state.length - body.size()))
            socket.readFully(part)
            body.write(part)
            if (body.size() >= state.length) {
                state.body = null
                return state.type to body.toByteArray()
            }
        }
    }

    companion object {
        private const val TAG = "RtmpClient"
        private const val RTMP_VERSION: Byte = 0x03
        private const val HANDSHAKE_SIZE = 1536
        private const val DEFAULT_CHUNK_SIZE = 128
        private const val OUT_CHUNK_SIZE = 128
        private const val STREAM_CHUNK_STREAM_ID = 4
        private val URL_PATTERN = Regex("^(rtmps?)://([^/:]+)(?::(\\d+))?/([^/]+)/?(.*)$")
    }
}
