/*
 * Runs the detail screen for one review: it inflates a binding with two spaced lists, builds the
 * screen's view models, and turns their events into navigation, comment input dialogs and comment
 * menus. The review number from the navigation arguments goes to seven per-review factories. Their
 * products, together with several shared view models, are passed into ReviewDetailViewModel, which
 * then drives the bound layout. In onViewCreated, navigation events from the activity-scoped
 * navigator model become NavController calls, and comment and reply taps open a selector dialog.
 * Every lateinit factory must be assigned before reviewDetailViewModel is first read, or Kotlin
 * throws UninitializedPropertyAccessException.
 */
package show.grip.presentation.reviewdetail

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import comment.list.CommentColorScheme
import commentedit.EditCommentFactory
import app.ui.contract.ThemedListBinder
import app.callbacks5.ReportCommentAction as ReportReviewCommentAction
import app.common2.hideOnUserStayPauseFragmentManager
import app.common2.dpToPx
import app.ui.binding.DetailScreenBinding2 as DetailScreenBinding
import adapter.ImageListAdapter
import kotlinx.parcelize.Parcelize
import app.model7.CommentItem
import profile.adapter.ProfileImageAdapter
import app.measurement.service.EditReplyFactory
import show.grip.domain.model.ReportCategory
import show.grip.presentation.UserActionResultSharedViewModel
import show.grip.presentation.inputtext.inputComment.CommentInputDialogFragment
import show.grip.presentation.inputtext.inputComment.CommentInputDialogViewModel
import show.grip.presentation.inputtext.inputComment.CommentInputSharedViewModel
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import show.grip.R
import show.grip.presentation.report.TextReportDialogFragment
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import app.recycler.grid.SpacingItemDecoration.SpaceInfo
import app.usecase.AddReplyFactory
import app.usecase.RemoveCommentFactory
import app.usecase.RemoveReplyFactory
import app.usecase.ReportCommentFactory
import app.main.navigation.ReviewActionViewModel
import app.main.navigation.UserActionObserver
import app.main.navigation.UserActionViewModel
import app.viewmodel2.ViewModelFactoryProducer
import app.callbacks5.ActionToReviewComment
import app.callbacks5.ActionToReviewHistory
import app.callbacks5.ActionToUserPage

class ReviewDetailNavDestFragment: Hilt_ReviewDetailNavDestFragment<DetailScreenBinding>(), CommentInputDialogFragment.CommentInputListener {
    /**
     * Its create(reviewSeq) result is the first per-review argument handed to
     * decorationFactory.create.
     */
    internal lateinit var factory: AddReplyFactory

    /**
     * Its create(reviewSeq) result is the second argument to decorationFactory.create.
     */
    internal lateinit var navigator: EditCommentFactory

    /**
     * Its create(reviewSeq) result is the third argument to decorationFactory.create.
     */
    internal lateinit var imageLoader: EditReplyFactory

    /**
     * Builds ReviewDetailViewModel itself from the six per-review products, five view models,
     * reviewSeq and the optional commentSeq.
     */
    internal lateinit var decorationFactory: ReviewDetailViewModel.ReviewDetailViewModelFactory

    /**
     * Its create(reviewSeq) result is the sixth argument to decorationFactory.create.
     */
    internal lateinit var dialogFactory: ReportCommentFactory

    /**
     * Its create(reviewSeq) result is the fifth argument to decorationFactory.create.
     */
    internal lateinit var adapterFactory: RemoveReplyFactory

    /**
     * Its create(reviewSeq) result is the fourth argument to decorationFactory.create.
     */
    internal lateinit var viewFactory: RemoveCommentFactory

    internal lateinit var reviewActionViewModelFactory: ReviewActionViewModel.ReviewActionViewModelFactory

    internal lateinit var commentViewModelFactory: UserActionViewModel.Factory

    /**
     * Activity-scoped, so other fragments in the same activity see the same instance; it is only
     * passed into commentViewModel's factory here.
     */
    private val signInResultViewModel: SignInResultSharedViewModel by activityViewModels()

    /**
     * Fragment-scoped result holder that is also passed into commentViewModel's factory.
     */
    private val userActionResultViewModel: UserActionResultSharedViewModel by viewModels()

    /**
     * Created lazily on first read. Reading it also forces commentViewModel,
     * reviewActionViewModel, commentInputViewModel, navigatorViewModel and commonToastViewModel
     * into existence, because they are constructor arguments.
     */
    val reviewDetailViewModel: ReviewDetailViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            // The per-review use cases are all bound to the review this screen was opened with.
            val param = navArgs<ReviewDetailNavDestFragmentArgs>().value.param
            // For example, a screen opened with Param(42, 7) gives all six factories 42, and the
            // view model gets reviewSeq 42 and commentSeq 7. commentSeq stays null when no comment
            // was targeted.
            val reviewSeq = param.reviewSeq
            decorationFactory.create(factory.create(reviewSeq), navigator.create(reviewSeq), imageLoader.create(reviewSeq),
                viewFactory.create(reviewSeq), adapterFactory.create(reviewSeq), dialogFactory.create(reviewSeq), commentViewModel,
                reviewActionViewModel, commentInputViewModel, navigatorViewModel, commonToastViewModel, reviewSeq, param.commentSeq)
        }
    )

    /**
     * Fragment-scoped model built from two activity-scoped models and one fragment-scoped model;
     * UserActionObserver attaches to it in onViewCreated.
     */
    private val commentViewModel: UserActionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { commentViewModelFactory.create(signInResultViewModel, commonToastViewModel, userActionResultViewModel) }
    )

    /**
     * Activity-scoped, so whatever posts close, profile, user or comment events can share this
     * instance with this fragment.
     */
    private val navigatorViewModel: ReviewDetailNavigatorViewModel by activityViewModels()

    private val reviewActionViewModel: ReviewActionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { reviewActionViewModelFactory.create(commonToastViewModel) }
    )

    /**
     * Fragment-scoped instance that is handed to ReviewDetailViewModel rather than read here.
     */
    private val commentInputViewModel: CommentInputSharedViewModel by viewModels()

    /**
     * Activity-scoped toast model shared by three view models and used directly for
     * reviewActionViewModel messages.
     */
    private val commonToastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    /**
     * Inflates without attaching to the container, themes the included search view black,
     * configures both lists, then binds the view model's state and list models.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DetailScreenBinding {
        return DetailScreenBinding.inflate(inflater, container, false).let {
            ThemedListBinder.applyTheme(it.searchInclude, CommentColorScheme.BLACK)
            it.secondList.apply {
                adapter = ImageListAdapter()
                addItemDecoration(
                    SpacingItemDecoration<LinearLayoutManager>(
                        GridSpaceLookup().apply {
                            // The three entries are keyed by pairs of the constants -1 and -101:
                            // the (-101, -101) pair gets 9.5dp converted to pixels, and the two
                            // pairs that include -1 get zero.
                            putSpaceInfo(
                                -1,
                                -101,
                                SpaceInfo(0F.dpToPx())
                            )
                            putSpaceInfo(
                                -101,
                                -101,
                                SpaceInfo(9.5F.dpToPx())
                            )
                            putSpaceInfo(
                                -101,
                                -1,
                                SpaceInfo(0F.dpToPx())
                            )
                        },
                        false
                    )
                )
            }
            it.itemList.apply {
                adapter = ProfileImageAdapter()
                // reverseLayout is true, so the horizontal list lays out its first adapter item at
                // the end edge and fills backwards.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
                addItemDecoration(
                    SpacingItemDecoration<LinearLayoutManager>(
                        GridSpaceLookup().apply {
                            // Only the (-101, -101) pair gets a custom value, -8dp in pixels; the
                            // pairs that include -1 fall back to defaultSpaceInfo.
                            putSpaceInfo(
                                -101,
                                -101,
                                SpaceInfo((-8).dpToPx)
                            )
                            putSpaceInfo(
                                -1,
                                -101,
                                SpacingItemDecoration.defaultSpaceInfo
                            )
                            putSpaceInfo(
                                -101,
                                -1,
                                SpacingItemDecoration.defaultSpaceInfo
                            )
                        },
                        false
                    )
                )
            }
            // Setting the view lifecycle owner lets the data-bound values update the layout only
            // while this view exists.
            it.lifecycleOwner = viewLifecycleOwner
            it.setStateModel(reviewDetailViewModel.state)
            it.setListModel(reviewDetailViewModel.list)
            it
        }
    }

    /**
     * Every observer uses viewLifecycleOwner, so observers are dropped when the view is destroyed
     * and registered again when the fragment's view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigatorViewModel.apply {
            closeEvent.observe(
                viewLifecycleOwner,
                Observer {
                    // A close event returns to the previous destination.
                    findNavController().popBackStack()
                }
            )
            profileEvent.observe(
                viewLifecycleOwner,
                Observer {
                    // A profile event opens the user's review history, not the user page.
                    findNavController().navigate(ActionToReviewHistory(it.userId))
                }
            )
            userNavigationEvent.observe(
                viewLifecycleOwner,
                Observer {
                    // The user page also receives the tab to open from the event.
                    findNavController().navigate(ActionToUserPage(it.userId, it.userPageTabType))
                }
            )
            commentEvent.observe(
                viewLifecycleOwner,
                Observer {
                    // The event value is passed unchanged as the comment destination's argument.
                    findNavController().navigate(ActionToReviewComment(it))
                }
            )
        }
        reviewDetailViewModel.run {
            commentInputEvent.observe(
                viewLifecycleOwner,
                Observer {
                    // Opens an empty add-comment dialog; the event value fills the colour-scheme
                    // slot, matching how showCommentMenu passes colorScheme.
                    CommentInputDialogFragment.newInstance(null, CommentInputDialogViewModel.InputType.AddComment, it, false)
                        .show(hideOnUserStayPauseFragmentManager(), null)
                }
            )
            // A tap on one's own comment offers edit and delete; on anyone else's, reply and report.
            commentMenuEvent.observe(
                viewLifecycleOwner,
                Observer { (comment, loginUserId, colorScheme) ->
                    showCommentMenu(comment, comment.user.userId == loginUserId,
                        CommentInputDialogViewModel.InputType.EditComment(comment.commentSeq), comment.content,
                        CommentInputDialogViewModel.InputType.AddReply(comment.commentSeq), colorScheme)
                }
            )
            // For a reply, edit targets the reply's own commentSeq, but reply targets
            // parentCommentSeq, so answering a reply adds to the parent comment's thread.
            replyMenuEvent.observe(
                viewLifecycleOwner,
                Observer { (reply, loginUserId, colorScheme) ->
                    showCommentMenu(reply, reply.user.userId == loginUserId,
                        CommentInputDialogViewModel.InputType.EditReply(reply.commentSeq), reply.content,
                        CommentInputDialogViewModel.InputType.AddReply(reply.parentCommentSeq), colorScheme)
                }
            )
        }
        commentViewModel.apply {
            // The observer wraps commentViewModel and subscribes through this fragment.
            UserActionObserver(this)
                .apply {
                    observeViewModel(this@ReviewDetailNavDestFragment)
                }
        }
        reviewActionViewModel.apply {
            // Each message event is turned into text with toString and shown as a top primary
            // toast.
            messageEvent.observe(viewLifecycleOwner, Observer { commonToastViewModel.showTopPrimaryToast(it.toString()) })
        }
    }

    /**
     * Builds a two-item selector: edit and delete when mine is true, otherwise reply and report.
     * The edit dialog starts with text, the reply dialog starts empty, and delete calls
     * removeComment at once with no confirmation step.
     */
    private fun showCommentMenu(
        comment: CommentItem,
        mine: Boolean,
        editType: CommentInputDialogViewModel.InputType,
        text: String?,
        replyType: CommentInputDialogViewModel.InputType,
        colorScheme: CommentColorScheme
    ) {
        // Fetched once and reused both for the selector and for the dialogs its items open.
        val fragmentManager = hideOnUserStayPauseFragmentManager()
        SelectorDialogFragment().apply {
            if (mine) {
                addItemFromResource(this@ReviewDetailNavDestFragment.requireContext(), R.string.review_comment_option_edit) {
                    CommentInputDialogFragment.newInstance(text, editType, colorScheme, false).show(fragmentManager, null)
                }
                addItemFromResource(this@ReviewDetailNavDestFragment.requireContext(), R.string.review_comment_option_delete) {
                    reviewDetailViewModel.removeComment(comment)
                }
            } else {
                addItemFromResource(this@ReviewDetailNavDestFragment.requireContext(), R.string.review_comment_option_reply) {
                    CommentInputDialogFragment.newInstance(null, replyType, colorScheme, false).show(fragmentManager, null)
                }
                addItemFromResource(this@ReviewDetailNavDestFragment.requireContext(), R.string.report_title) {
                    reportReview(comment)
                }
            }
        }.show(fragmentManager, null)
    }

    /**
     * Shows the text report popup under the REVIEW_COMMENT category; pressing its report button
     * runs ReportReviewCommentAction built from this fragment and the chosen comment.
     */
    private fun reportReview(comment: CommentItem) {
        TextReportDialogFragment.showPopup(
            hideOnUserStayPauseFragmentManager(),
            ReportCategory.REVIEW_COMMENT,
            onReportButtonClick = ReportReviewCommentAction(
                this,
                comment
            )
        )
    }

    @Keep
    @Parcelize
    data class Param(val reviewSeq: Long, val commentSeq: Long?) : Parcelable
}
