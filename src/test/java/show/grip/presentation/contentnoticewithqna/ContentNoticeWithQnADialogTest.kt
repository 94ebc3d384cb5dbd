package show.grip.presentation.contentnoticewithqna

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.domain.model.ContentViewingType
import testing.AppRun

/**
 * The content notice-and-Q&A dialog, opened with the content it reads (unjoined: its openers are out): it loads the
 * content's Q&A from the loopback stand-in and shows the notice and Q&A pages, the Q&A page with its questions and
 * their answers.
 */
@RunWith(RobolectricTestRunner::class)
class ContentNoticeWithQnADialogTest {

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun theDialogShowsTheContentsNoticeAndItsQuestionsWithAnswers() {
        standIn.routes["GET /vod/V1"] = { _ ->
            """{"vodId":"V1","title":"A VOD","noticeList":[{"noticeType":"DELIVERY","content":"Ships in two days"}]}"""
        }
        standIn.routes["GET /live/V1/qna"] = { _ ->
            """{"list":[{"seq":1,"type":1,"question":{"userId":"u2","nickname":"Mina","text":"Is it waterproof?","time":1000},""" +
                """"answerList":[{"seq":5,"userId":"s1","nickname":"Seller","text":"Yes, fully","time":2000}]}]}"""
        }
        val activity = AppRun.launch()
        // The VOD as the app stores it when its page fetches it: the dialog reads its notices and tips from the store.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>() as dagger.hilt.internal.GeneratedComponentManager<*>
        (app.generatedComponent() as AppComponent).vodRepositoryProvider.get().fetchSearchHistory("V1").blockingAwait()
        TorvaDexWithQnADialogFragment.newInstance(
            TorvaDexWithQnADialogArgs(TorvaDexWithQnADialogFragment.Param("V1", "s1", "u3", ContentViewingType.VOD, true, false, 0L))
        ).show(activity.supportFragmentManager, null)

        assertTrue(AppRun.idleUntil { fragments(activity.supportFragmentManager).any { it is TorvaDexWithQnADialogFragment && it.isResumed } })
        val dialog = fragments(activity.supportFragmentManager).single { it is TorvaDexWithQnADialogFragment } as TorvaDexWithQnADialogFragment
        assertTrue(standIn.requests.toString() + AppRun.texts(dialog.requireView()), AppRun.idleUntil {
            AppRun.texts(dialog.requireView()).containsAll(listOf("Is it waterproof?", "Mina", "Yes, fully", "Ships in two days"))
        })
        assertTrue("GET /live/V1/qna" in standIn.requests)
    }

    companion object {
        lateinit var standIn: AppRun.StandIn

        @BeforeClass @JvmStatic fun start() { standIn = AppRun.startServer() }

        @AfterClass @JvmStatic fun stop() { standIn.stop() }
    }
}
