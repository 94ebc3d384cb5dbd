package co.dalleno.shorts.ui.play.view.fragment

import android.view.View
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.R
import show.grip.presentation.comment.content.ContentCommentDialogFragment
import show.grip.SellerStart
import testing.AppRun

/**
 * The shorts link's player page: once the swipe guide is put away, a tap on Like sends the like and a tap on Comment
 * opens the comments. The owner's profile is answered, as the page loads it into its store panel (whose loading
 * indicator keeps animating until it loads).
 */
@RunWith(RobolectricTestRunner::class)
class ShortsButtonsTapTest {


    @Test
    fun aTapOnLikeSendsTheLikeAndATapOnCommentOpensTheComments() {
        val activity = AppRun.launch()
        activity.schemeViewModel.handleUriString("gripshow://shorts?shortsId=sh1")
        assertTrue(AppRun.idleUntil { activity.findViewById<View>(R.id.shorts_like_button)?.isShown == true && "GET /shorts/sh1" in standIn.requests })

        // The swipe guide first shows over the page; a tap on it puts it away.
        val guide = activity.findViewById<View>(R.id.shorts_swiping_guide_view)
        assertTrue(AppRun.idleUntil { guide.isShown })
        AppRun.tap(activity, guide)
        assertTrue(AppRun.idleUntil { !guide.isShown })

        AppRun.tap(activity, activity.findViewById(R.id.shorts_like_button))
        assertTrue(AppRun.idleUntil { "POST /shorts/sh1/like" in standIn.requests })

        AppRun.tap(activity, activity.findViewById(R.id.shorts_comment_button))
        assertTrue(AppRun.idleUntil {
            val comments = SellerStart.fragments(activity.supportFragmentManager).filterIsInstance<ContentCommentDialogFragment>().firstOrNull()
            comments?.dialog?.isShowing == true && (comments.view?.height ?: 0) > 0
        })
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() {
            standIn = AppRun.startServer()
            standIn.routes["GET /shorts/sh1/validate"] = { _ -> """{"shortsId":"sh1","userId":"u2","coverUrl":"https://cover/sh1"}""" }
            standIn.routes["GET /shorts/sh1"] = { _ -> """{"shortsId":"sh1","title":"t","likeCount":0,"userLiked":false,"owner":{"userId":"u2","userName":"grip"}}""" }
            standIn.routes["GET /v2/profile"] = { _ -> """{"userId":"u2","userName":"grip","tabList":[{"title":"Home","type":"HOME"}]}""" }
            standIn.routes["POST /shorts/sh1/like"] = { _ -> "{}" }
        }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
