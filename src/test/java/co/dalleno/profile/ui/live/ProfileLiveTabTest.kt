package co.dalleno.profile.ui.live

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.R
import show.grip.presentation.userpage.UserPageNavDestFragment
import testing.LoopbackApp

/**
 * A user's Live tab lists the live contents the server pages (`GET /v2/profile/{userId}/content`, items told apart by
 * "viewType"): scrolled to its end, it shows the last row's texts and asks for the next page at the server's cursor.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileLiveTabTest {

    @Test
    fun theLiveTabShowsTheContentsAndAsksForTheNextPageAtItsEnd() {
        val activity = LoopbackApp.launch()
        LoopbackApp.open(activity, "gripshow://userPage?userId=u2")
        val page = LoopbackApp.currentScreen(activity) as UserPageNavDestFragment
        assertTrue(LoopbackApp.idleUntil { page.childFragmentManager.findFragmentById(R.id.user_page_contents) is ProfileFragment })
        val profile = page.childFragmentManager.findFragmentById(R.id.user_page_contents)!!.requireView()
        assertTrue(LoopbackApp.idleUntil { "Live" in texts(profile) })
        node(profile) { "Live" in it.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { t -> t.text } }
            .let { var n = it; while (SemanticsActions.OnClick !in n.config) n = n.parent!!; n.config[SemanticsActions.OnClick].action!!.invoke() }
        assertTrue(LoopbackApp.idleUntil { LoopbackApp.requests.any { it.startsWith("GET /v2/profile/u2/content?cursor=0") } })
        LoopbackApp.idleUntil(2_000) { false }

        // The header, the tabs and the 33 rows: the last row is item 34.
        node(profile) { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!.invoke(34)
        assertTrue(LoopbackApp.idleUntil { texts(profile).containsAll(listOf("Clip 33", "Dec 33")) })
        assertTrue(LoopbackApp.idleUntil { LoopbackApp.requests.any { it.startsWith("GET /v2/profile/u2/content?cursor=33") } })
    }

    private fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun node(view: View, test: (SemanticsNode) -> Boolean): SemanticsNode {
        fun find(n: SemanticsNode): SemanticsNode? = if (test(n)) n else n.children.firstNotNullOfOrNull { find(it) }
        return roots(view).firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun texts(view: View): List<String> = roots(view).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LoopbackApp.start()
            LoopbackApp.answers["GET /v2/profile"] = """{"userId":"u2","userName":"Other Seller",
                "tabList":[{"title":"Home","type":"home"},{"title":"Live","type":"live"}]}"""
            val rows = (1..33).joinToString(",") { """{"viewType":622,"viewId":"c$it","content":{"contentId":"v$it","title":"Clip $it","dateStr":"Dec $it"}}""" }
            LoopbackApp.answers["GET /v2/profile/u2/content"] = """{"more":true,"cursor":33,"list":[$rows]}"""
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = LoopbackApp.stop()
    }
}
