/*
 * Checks that blocking a review writer blocks them, drops their reviews and leaves the screen, in
 * that order. The ContentMetaApi and ContentApi doubles and the navigator's goBack all write to
 * one log, so their relative order can be asserted as a single list. The view model is built for
 * writer "writer-7", and the block is started by pushing Unit into content.blockRelay. The main
 * looper is then idled so every step runs before the check.
 */
package show.grip.presentation.reviewhistory

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.ContentApi
import app.data.ContentMetaApi
import app.data.InquiryRepository
import app.data.MemberRepository
import app.events.CallbackSink
import app.main.navigation.ReviewActionViewModel
import app.usecase.BlockAndReviewUseCase
import app.usecase.GetProfileUseCase
import app.usecase.LoginStatusUseCase
import app.usecase.ProfileUseCase
import app.usecase.ReviewListUseCase
import app.usecase.ReviewListUseCase2
import app.usecase.ReviewListUseCase3
import app.usecase.ReviewReportUseCase
import app.usecase.UserInfoFlowUseCase
import io.reactivex.rxjava3.core.Completable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.fake
import testing.quietFake

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewHistoryViewModelTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    /** The requests and navigations, in order. */
    private val log = mutableListOf<String>()

    /**
     * The profile repository answers nothing, since blocking does not load a profile.
     */
    private val profiles = quietFake<InquiryRepository>()
    /**
     * Dropping the writer's reviews is the content-series call, and its first argument is the
     * writer id.
     */
    private val reviews = quietFake<ContentApi>(
        "fetchContentSeries" to { a -> log += "drop reviews of ${a[0]}"; Completable.complete() },
    )
    /**
     * Blocking is the content-meta call. BlockAndReviewUseCase receives both this API and reviews,
     * so both steps go through it.
     */
    private val blocks = fake<ContentMetaApi>(
        "observeContentMeta" to { a -> log += "block ${a[0]}"; Completable.complete() },
    )
    private val member = quietFake<MemberRepository>()

    /**
     * The view model receives "writer-7" as the writer, and that id is expected in both logged
     * requests.
     */
    private val viewModel = ReviewHistoryViewModel(
        application,
        GetProfileUseCase(profiles), ProfileUseCase(profiles), ReviewListUseCase3(reviews),
        BlockAndReviewUseCase(blocks, reviews), ReviewListUseCase(reviews), UserInfoFlowUseCase(member),
        fake(),
        ReviewActionViewModel(application, LoginStatusUseCase(member), ReviewReportUseCase(reviews), ReviewListUseCase2(reviews), fake(), fake()),
        object : ReviewHistoryViewModel.ReviewHistoryNavigator {
            override fun openReview(reviewSeq: Long) = Unit
            override fun openReply(reviewSeq: Long, reviewerName: String) = Unit
            // Only goBack logs, because leaving the screen is the navigation this test expects.
            override fun goBack() { log += "back" }
            override fun openProductDetail(productId: String) = Unit
        },
        "writer-7",
        fake<CallbackSink>(),
    )

    @Test
    fun blockingTheWriterBlocksDropsTheirReviewsAndLeavesTheScreen() {
        viewModel.content.blockRelay.accept(Unit)
        shadowOf(Looper.getMainLooper()).idle()

        // The block comes first, the drop of reviews second and the exit last, all for writer-7.
        assertEquals(listOf("block writer-7", "drop reviews of writer-7", "back"), log)
    }
}
