package show.grip.presentation.contentplay

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputDialogFragment
import testing.AppRun

/** The live page's chat input: a tap opens the game-and-chat input dialog, laid out with its text field. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveChatInputTest {

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun editTexts(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aTapOnTheChatInputOpensTheInputDialog() {
        standIn.routes["GET /content/L1"] = { _ -> """{"contentId":"L1","contentType":3,"coverUrl":""}""" }
        standIn.routes["GET /content/L1/products"] = { _ -> """{"products":[]}""" }
        standIn.routes["PUT /live/L1/user"] = { _ ->
            """{"liveId":"L1","title":"Live title","description":"The live's notice","owner":{"userId":"u1","userName":"Ann"},"published":true}"""
        }
        val activity = AppRun.launch()
        activity.schemeViewModel.handleUriString("gripshow://contentPlayer?contentId=L1")
        assertTrue(AppRun.idleUntil { "The live's notice" in AppRun.texts(activity.window.decorView) })

        val live = fragments(activity.supportFragmentManager).single { it is LiveFragment } as LiveFragment
        val input = live.viewBinding!!.liveInteractionViewBinding.searchInput
        assertTrue(input.isShown && input.width > 0 && input.height > 0)
        input.performClick()

        // The dialog shows, laid out, with its text field.
        assertTrue(AppRun.idleUntil {
            val dialog = fragments(activity.supportFragmentManager).filterIsInstance<GameAndChatInputDialogFragment>().singleOrNull()
            val root = dialog?.dialog?.window?.decorView
            dialog != null && dialog.isResumed && root != null && editTexts(root).any { it.isShown && it.width > 0 && it.height > 0 }
        })
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
