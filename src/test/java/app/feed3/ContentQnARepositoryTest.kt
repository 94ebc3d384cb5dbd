/*
 * Subscribes to `GetContentRollingQnA` for VOD "v1" first. It then pushes cached rolling Q&A lists
 * for different contents straight into the cache DAO's `rollingQnAs` relay. The expected outcome
 * is a single emission: the first answered question in v1's latest list.
 */
package app.feed3

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.mapper2.ContentRollingQnAMapper
import app.usecase.ContentQnAUseCase3
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import show.grip.App
import show.grip.data.api.responses.ContentRollingQnAResponse
import show.grip.domain.model.ContentViewingType
import usecase.GetContentRollingQnA

/** The root's content Q&A repository (`contentRepositoryProvider`) on the rolling Q&A the VOD repository caches. */
@RunWith(RobolectricTestRunner::class)
class ContentQnARepositoryTest {

    /**
     * The cast to `ContentQnARepositoryImpl` is needed to reach `contentQnACacheDao`, the test's
     * only input.
     */
    private val repository =
        (ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent).contentRepositoryProvider.get() as ContentQnARepositoryImpl

    /**
     * An `answerSeq` of 0 builds an empty answer, i.e. an unanswered question; any other value
     * gives seq `answerSeq` and text "answer <seq>".
     */
    private fun rollingQnA(seq: Long, question: String, answerSeq: Long) = ContentRollingQnAMapper().map(
        ContentRollingQnAResponse(
            seq = seq,
            question = ContentRollingQnAResponse.QuestionResponse(text = question),
            answer = if (answerSeq == 0L) ContentRollingQnAResponse.AnswerResponse()
            else ContentRollingQnAResponse.AnswerResponse(seq = answerSeq, text = "answer $answerSeq"),
        )
    )

    @Test
    fun aVodsRollingQnAIsItsFirstAnsweredQuestionAndOtherContentsAreIgnored() {
        // The test subscribes before anything is pushed, so every cached list goes through the use
        // case's filtering.
        val rollingQnAs = GetContentRollingQnA(ContentQnAUseCase3(repository))
            .execute(GetContentRollingQnA.Params("v1", ContentViewingType.VOD)).test()

        // A list for "v2" must be ignored, since only "v1" was asked for.
        repository.contentQnACacheDao.rollingQnAs.accept("v2" to listOf(rollingQnA(9, "other", 90)))
        // A v1 list holding only an unanswered question must not emit anything either.
        repository.contentQnACacheDao.rollingQnAs.accept("v1" to listOf(rollingQnA(1, "unanswered", 0)))
        // Questions 2 and 3 are both answered; question 2 is the one expected because it comes
        // first.
        repository.contentQnACacheDao.rollingQnAs.accept("v1" to listOf(rollingQnA(1, "unanswered", 0), rollingQnA(2, "answered", 20), rollingQnA(3, "later", 30)))

        // `single()` fails if more than one value arrived, which proves the earlier pushes emitted
        // nothing.
        val entry = rollingQnAs.awaitCount(1).values().single().get()
        assertEquals(listOf(2L, "answered", 20L, "answer 20"), listOf(entry.seq, entry.question.text, entry.answer.seq, entry.answer.text))
    }
}
