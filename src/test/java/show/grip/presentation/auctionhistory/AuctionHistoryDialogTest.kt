/*
 * Runs MainActivity against an in-process HTTP server and checks the auction history flow. Posting
 * a game id to GameViewModel.historyLiveData must make GameFragment show the auction history
 * dialog, listing the two bids the server returns. The companion starts the server on a free local
 * port before the class, puts its URL in a system property and stops it afterwards. The handler
 * answers the launch call and the history path, records that path in requested and gives 404 for
 * anything else.
 */
package show.grip.presentation.auctionhistory

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.game.functions.GameFragmentArgs
import app.history.di.AuctionHistoryDialogArgs
import app.ui.binding.AvatarItemBinding
import app.ui.binding.ListStatusBinding
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.R
import show.grip.domain.model.ContentViewingType
import show.grip.presentation.MainActivity
import show.grip.presentation.game.GameFragment
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.mainnav.MainNavFragment
import java.net.InetSocketAddress

/**
 * The live page's game asks for a game's auction history (GameViewModel.historyLiveData): GameFragment opens the
 * auction history dialog, which lists the bids the loopback stand-in answers for the game.
 */
@RunWith(RobolectricTestRunner::class)
class AuctionHistoryDialogTest {

    /**
     * Polls the main looper every 50 ms for up to 15 s; the final call reports whether the
     * condition held when the wait ended.
     */
    private fun idleUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return done()
    }

    @Test
    fun aGamesHistoryRequestOpensTheGamesBids() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // ANDROID_ID is set before the activity is built, so it is already in place while the app
        // launches.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            .setup().get()
        // The result is not asserted here; the wait only lets the main nav fragment settle into
        // the container before the game fragment is added.
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) is MainNavFragment }

        val game = GameFragment.GameFragmentFactory.newInstance(GameFragmentArgs("L1", ContentViewingType.LIVE_CAST))
        // commitNow adds the fragment at once, so it is attached before its view model is fetched
        // and posted to.
        activity.supportFragmentManager.beginTransaction().add(game, "game").commitNow()
        // postValue hands the args to the main looper, so the idling in the wait below is what
        // delivers them to observers.
        ViewModelProvider(game)[GameViewModel::class.java].historyLiveData.postValue(AuctionHistoryDialogArgs("G1"))

        // Waits until the dialog is found under its tag in the game's child fragment manager and
        // is resumed, so its view exists.
        assertTrue(idleUntil { (game.childFragmentManager.findFragmentByTag("AUCTION_HISTORY_DIALOG") as? AuctionHistoryDialogFragment)?.isResumed == true })
        val dialog = game.childFragmentManager.findFragmentByTag("AUCTION_HISTORY_DIALOG") as AuctionHistoryDialogFragment
        val list = DataBindingUtil.getBinding<ListStatusBinding>(dialog.requireView())!!.recyclerView
        // Two items match the two entries in the server's history reply.
        assertTrue(idleUntil { list.adapter?.itemCount == 2 })
        // The names are read in adapter order from each row's binding, so the rows must keep the
        // order of the reply.
        assertEquals(listOf("Mina", "Joon"), (0 until 2).map { DataBindingUtil.getBinding<AvatarItemBinding>(list.findViewHolderForAdapterPosition(it)!!.itemView)!!.nameText.text.toString() })
        // requested is set only when the history path is served, so this also shows that the
        // request reached the local server.
        assertEquals("/live/auction/G1/history", requested)
    }

    companion object {
        private lateinit var server: HttpServer
        /**
         * Volatile because the server's handler thread writes it and the test thread reads it.
         */
        @Volatile private var requested: String? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 makes the system pick a free port, and a backlog of 0 uses the system
            // default.
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { exchange ->
                    val path = exchange.requestURI.path
                    val body = when {
                        // The launch reply copies the deviceId from the request body into both
                        // token fields, so those values follow whatever the app sends.
                        exchange.requestMethod == "PATCH" && path == "/user/launch" -> {
                            val deviceId = JsonParser.parseString(exchange.requestBody.reader().readText())
                                .asJsonObject.get("deviceId").asString
                            """{"user":{"userType":"GUEST"},"rtdbToken":"$deviceId","rtdbTokenKr":"$deviceId"}"""
                        }
                        path == "/live/auction/G1/history" -> {
                            requested = path
                            """{"cursor":0,"more":false,"list":[{"userId":"u1","nickname":"Mina","profilePath":null,"value":12000},""" +
                                """{"userId":"u2","nickname":"Joon","profilePath":null,"value":11000}]}"""
                        }
                        else -> null
                    }?.toByteArray()
                    // A response length of -1 tells HttpServer that no body follows; this is used
                    // for the 404 on every other path.
                    exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
                    // use closes the response stream, which ends the exchange even when nothing is
                    // written.
                    exchange.responseBody.use { if (body != null) it.write(body) }
                }
                start()
            }
            // Set after start() so the URL carries the port that was actually bound; stopServer
            // clears it again.
            System.setProperty("grip.server.grip", "http://127.0.0.1:${server.address.port}/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // stop(0) shuts the server down without waiting for open exchanges to finish.
            server.stop(0)
            System.clearProperty("grip.server.grip")
        }
    }
}
