package rtmp.streaming

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.rtmp.RtmpStreamInfo
import co.dalleno.rtmp.rtplibraryV2.view.OpenGlView
import com.sun.net.httpserver.HttpServer
import media2.BitrateChecker
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.App
import show.grip.domain.model.LiveType
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The live cast's publishing starts from the live's own data: the created live (POST live, answered by a loopback
 * server) is stored with its ingest address, `LiveRepository.fetchLiveStream` gives it as the stream info, and the
 * publisher bound to it opens the project's RTMP client on that address (handshake C0 = version 3).
 */
@RunWith(RobolectricTestRunner::class)
class LiveStreamPublishTest {

    companion object {
        private lateinit var server: HttpServer
        private lateinit var ingest: ServerSocket

        @BeforeClass
        @JvmStatic
        fun startServers() {
            ingest = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { exchange ->
                    val body = if (exchange.requestMethod == "POST" && exchange.requestURI.path.endsWith("/live")) {
                        """{"liveId":"live1","streamUrl":"rtmp://127.0.0.1:${ingest.localPort}/app","streamName":"key",""" +
                            """"title":"first live","owner":{"userId":"u1","userName":"seller"}}"""
                    } else null
                    val bytes = body?.toByteArray()
                    exchange.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
                    bytes?.let { b -> exchange.responseBody.use { it.write(b) } }
                    exchange.close()
                }
                start()
            }
            System.setProperty("grip.server.grip", "http://127.0.0.1:${server.address.port}/")
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            System.clearProperty("grip.server.grip")
            server.stop(0)
            ingest.close()
        }
    }

    @Test
    fun theCreatedLiveStreamInfoStartsTheRtmpClientOnItsIngestAddress() {
        val c0 = LinkedBlockingQueue<Int>()
        Thread { ingest.accept().use { c0 += it.getInputStream().read() } }.start()
        val context = ApplicationProvider.getApplicationContext<App>()
        val repository = (context.generatedComponent() as AppComponent).galnoToRepositoryProvider.get()
        repository.updateLiveRoom(LiveType.LIVE, "first live", null, null, null, null, null, null).blockingAwait(5, TimeUnit.SECONDS)
        val checker = object : BitrateChecker {
            override fun onConnected() = Unit
            override fun onDisconnect() = Unit
            override fun onError(message: String) = Unit
            override fun onStarted() = Unit
            override fun onStopped() = Unit
            override fun onWarning(message: String) = Unit
        }
        val publisher = OpenGlRtmpPublisher(OpenGlView(context), checker)

        publisher.bind(repository.fetchLiveStream("live1").timeout(5, TimeUnit.SECONDS).blockingFirst() as RtmpStreamInfo)

        assertEquals(3, c0.poll(10, TimeUnit.SECONDS))
        publisher.bind(null)
    }
}
