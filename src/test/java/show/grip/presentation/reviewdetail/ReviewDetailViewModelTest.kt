/*
 * Checks that the review detail view model sends comment and reply edits and removals for review
 * 42, each through its own ReportApi method. The ReportApi double logs every call in requests,
 * under a label naming the operation, together with its arguments. Edits are pushed into the
 * shared CommentInputSharedViewModel's relays, while removals call removeComment directly. The
 * main looper is then idled so the requests are issued before requests is compared as an ordered
 * list. Every other dependency is built over doubles that answer nothing, or only what
 * construction needs.
 */
package show.grip.presentation.reviewdetail

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.ContentApi
import app.data.DeviceApi
import app.data.MemberRepository
import app.data.ProductRepository
import app.data.ReportApi
import app.data.SubscriptionApi
import app.events.CallbackSink
import app.main.navigation.ReviewActionViewModel
import app.model7.CommentItem
import app.usecase.CommentActionUseCase2
import app.usecase.CommentLikeUpdateUseCase
import app.usecase.CommentLikeUseCase
import app.usecase.CommentListUseCase5
import app.usecase.CommentPage
import app.usecase.ContentFetchUseCase
import app.usecase.FollowedUsersUseCase
import app.usecase.GetUserUseCase
import app.usecase.LoginStatusUseCase
import app.usecase.ProductReviewFunction
import app.usecase.ProductReviewUseCase
import app.usecase.ReviewById
import app.usecase.ReviewListUseCase2
import app.usecase.ReviewReplyUseCase
import app.usecase.ReviewReportUseCase
import app.usecase.ReviewSummary
import app.usecase.ReviewUseCase
import app.usecase.UserNameUseCase
import app.usecase.WriteReviewUseCase
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import show.grip.domain.model.CommentItemType
import show.grip.domain.model.ContentKeyWithCover
import show.grip.presentation.inputtext.inputComment.CommentInputSharedViewModel
import testing.fake
import testing.idleUserActionViewModel
import testing.quietFake

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewDetailViewModelTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    /** The comment requests of review 42, by the repository member each went to. */
    private val requests = mutableListOf<String>()
    /**
     * Each ReportApi method is tied to a single operation. An edit answers with its second
     * argument, the comment's seq, so [42, 5, "fixed comment"] gives 5. An edit whose text is
     * "rejected comment" fails instead, which the second test uses.
     */
    private val comments = fake<ReportApi>(
        "observeReportComments" to { a ->
            requests += "comment edit ${a.toList()}"
            if (a[2] == "rejected comment") Single.error(IllegalStateException("rejected")) else Single.just(a[1] as Long)
        },
        "observeReportMedia" to { a -> requests += "reply edit ${a.toList()}"; Single.just(a[1] as Long) },
        "fetchReportSummary" to { a -> requests += "comment remove ${a.toList()}"; Completable.complete() },
        "fetchReportDetail" to { a -> requests += "reply remove ${a.toList()}"; Completable.complete() },
    )
    /**
     * The review-side API only needs the rating call, which completes at once.
     */
    private val reviews = quietFake<ContentApi>("fetchContentRating" to { Completable.complete() })
    private val member = quietFake<MemberRepository>()
    /**
     * The same instance is passed to the view model, so edits the test accepts on its relays reach
     * the view model.
     */
    private val input = CommentInputSharedViewModel(application)

    /**
     * 42L goes both to every comment use case and to the view model, which is why every logged
     * argument list starts with 42.
     */
    private val viewModel = ReviewDetailViewModel(
        application,
        ReviewUseCase(reviews), ReviewById(reviews), ReviewSummary(reviews), WriteReviewUseCase(reviews),
        GetUserUseCase(member),
        ProductReviewUseCase(quietFake<ProductRepository>()), ProductReviewFunction(quietFake<ProductRepository>()),
        ContentFetchUseCase(quietFake<SubscriptionApi>()),
        UserNameUseCase(member), LoginStatusUseCase(member), FollowedUsersUseCase(quietFake<DeviceApi>()),
        fake<ThrowableMessageMapper>(),
        CommentListUseCase5(comments, 42L), ReviewReplyUseCase(comments, 42L), CommentActionUseCase2(comments, 42L),
        CommentLikeUpdateUseCase(comments, 42L), CommentPage(comments, 42L), CommentLikeUseCase(comments, 42L),
        idleUserActionViewModel(application),
        ReviewActionViewModel(
            application, LoginStatusUseCase(member), ReviewReportUseCase(reviews), ReviewListUseCase2(reviews),
            fake(), fake(),
        ),
        input,
        object : ReviewDetailViewModel.ReviewDetailNavigator {
            override fun openComment(reviewId: Long, parentId: Long?, reviewerId: String) = Unit
            override fun openQuickPlay(contentKeyWithCover: ContentKeyWithCover) = Unit
            override fun openProfile(userId: String) = Unit
            override fun openUserPage(userId: String) = Unit
            override fun goBack() = Unit
        },
        fake<CallbackSink>(),
        42L,
        null,
    )

    /**
     * Carries only a type and a seq, which is what removeComment needs to choose the request for a
     * comment or a reply.
     */
    private fun item(type: CommentItemType, seq: Long) = object : CommentItem {
        override val commentItemType = type
        override val commentSeq = seq
    }

    @Test
    fun aCommentAndAReplyAreEditedAndRemovedEachThroughItsOwnRequest() {
        // Edits arrive as (text, seq) pairs through the input relays, while removals are direct
        // calls. All four are issued before the looper is idled.
        input.editCommentEvents.accept("fixed comment" to 5L)
        input.editReplyEvents.accept("fixed reply" to 6L)
        viewModel.removeComment(item(CommentItemType.COMMENT, 5L))
        viewModel.removeComment(item(CommentItemType.REPLY, 6L))
        shadowOf(Looper.getMainLooper()).idle()

        // The order matches the calls: both edits come before both removals. Each entry names the
        // method hit, with the review id first and the comment seq second.
        assertEquals(
            listOf(
                "comment edit [42, 5, fixed comment]",
                "reply edit [42, 6, fixed reply]",
                "comment remove [42, 5]",
                "reply remove [42, 6]",
            ),
            requests,
        )
    }

    @Test
    fun aFailedCommentEditLeavesTheNextEditToBeSent() {
        // Two edits of the same comment are sent in turn, and the first one's server call fails.
        input.editCommentEvents.accept("rejected comment" to 5L)
        input.editCommentEvents.accept("fixed comment" to 5L)
        shadowOf(Looper.getMainLooper()).idle()

        // The second edit is still sent, so the failure of the first did not end the stream of
        // edits.
        assertEquals(listOf("comment edit [42, 5, rejected comment]", "comment edit [42, 5, fixed comment]"), requests)
    }
}
