/*
 * Runs the app's own dependency graph under Robolectric against LoopbackApp: createComment for a
 * story must POST the comment to that story's comments path and return the newest comment sequence
 * from the reply. The server is started once for the class with a canned answer and stopped after
 * all tests.
 */
package api.contentqna

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.App
import show.grip.domain.model.PlayType
import testing.LoopbackApp

/** The app's comment repository posts a story's comment to the story's comments (no longer "not served"). */
@RunWith(RobolectricTestRunner::class)
class StoryCommentPostTest {

    @Test
    fun aStoryCommentIsPostedToTheStory() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The repository comes from the app's generated component, so it is wired the way the app
        // wires it.
        val comments = (app.generatedComponent() as AppComponent).commentRepositoryProvider.get()

        val newest = comments.createComment(0L, "Nice story", PlayType.Story("s1")).blockingGet()

        // 7 comes from the canned reply, where the comment's sequence and both sequence bounds are
        // 7.
        assertEquals(7L, newest)
        // Each recorded request is method, path and JSON body; the body carries the text and the
        // lastCommentSeq of 0 passed in.
        assertTrue(LoopbackApp.requests.any { it == """POST /stories/s1/comments {"content":"Nice story","lastCommentSeq":0}""" })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LoopbackApp.start()
            // Answers are keyed by method and path, and this one is registered before any test
            // runs.
            LoopbackApp.answers["POST /stories/s1/comments"] = """{"commentCount":1,"minCommentSeq":7,"maxCommentSeq":7,"commentList":[
                {"commentSeq":7,"content":"Nice story","createdAt":1,"modifiedAt":1,"replyCount":0,"user":{"userId":"me","userName":"Me"},
                 "replyList":[],"deleted":false,"punished":false}]}"""
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = LoopbackApp.stop()
    }
}
