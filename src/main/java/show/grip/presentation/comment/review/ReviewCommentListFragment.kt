/*
 * Hilt injects one use case factory per comment operation, plus the list view model factory, and
 * the fragment turns them into a single CommentListViewModel the first time viewModel is read. The
 * review sequence from the navigation Param goes to every use case factory, while the optional
 * comment sequence and the reviewer id go straight to the view model. Four shared view models,
 * each with its own owner scope, are handed over alongside the use cases. createBinding then
 * inflates the list, applies the black theme and binds the view model's uiState.
 */
package show.grip.presentation.comment.review

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.binding.CommentListBinding
import app.ui.contract.ThemedListBinder
import app.usecase.CommentListUseCase3
import app.usecase.CommentPostUseCase
import app.usecase.CommentStreamUseCase
import app.usecase.CommentWriteUseCase
import app.usecase.CompletableUseCase
import app.usecase.ContentPagingUseCase
import app.usecase.ReplyCommentUseCase
import app.usecase.ReviewCommentUseCaseFactory
import app.usecase.SingleLongUseCase
import app.usecase.SingleUseCase
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import comment.list.CommentColorScheme
import comment.list.CommentListViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import show.grip.presentation.comment.CommentSharedViewModel
import show.grip.presentation.comment.CommentTimeTagSharedViewModel
import show.grip.presentation.inputtext.inputComment.CommentInputDialogFragment
import show.grip.presentation.inputtext.inputComment.CommentInputSharedViewModel
import app.viewmodel2.ViewModelFactoryProducer

/**
 * A review's comments, in the black scheme, under the review comment screen. Its view model is the
 * comment list's, made with the 13 comment use cases bound to the review (their factories are named
 * after the view model's arguments they make).
 */
@AndroidEntryPoint
class ReviewCommentListFragment : Hilt_ReviewCommentListFragment(), CommentInputDialogFragment.CommentInputListener {

    /**
     * The navigation argument, made Parcelable by Parcelize; Keep stops shrinking from renaming or
     * removing the class, so the bundle can still be read back.
     */
    @Keep
    @Parcelize
    data class Param(
        val reviewSeq: Long,
        val reviewerId: String,
        val commentSeq: Long?
    ) : Parcelable

    /**
     * Each factory is called exactly once, with the review sequence, inside the view model's
     * factory producer, so all of them must be injected before viewModel is first read.
     */
    @Inject
    lateinit var getCommentsFactory: ReviewCommentUseCaseFactory<CommentStreamUseCase>

    @Inject
    lateinit var loadCommentsFactory: ReviewCommentUseCaseFactory<CompletableUseCase<Long>>

    @Inject
    lateinit var loadInitialCommentsFactory: ReviewCommentUseCaseFactory<SingleUseCase<Unit, *>>

    @Inject
    lateinit var loadFinalCommentsFactory: ReviewCommentUseCaseFactory<SingleLongUseCase>

    @Inject
    lateinit var loadPrevCommentsFactory: ReviewCommentUseCaseFactory<CompletableUseCase<Long>>

    @Inject
    lateinit var loadNextCommentsFactory: ReviewCommentUseCaseFactory<CompletableUseCase<Long>>

    @Inject
    lateinit var addCommentFactory: ReviewCommentUseCaseFactory<ContentPagingUseCase>

    @Inject
    lateinit var addReplyFactory: ReviewCommentUseCaseFactory<ReplyCommentUseCase>

    @Inject
    lateinit var editCommentFactory: ReviewCommentUseCaseFactory<CommentPostUseCase>

    @Inject
    lateinit var editReplyFactory: ReviewCommentUseCaseFactory<CommentWriteUseCase>

    @Inject
    lateinit var removeCommentFactory: ReviewCommentUseCaseFactory<CompletableUseCase<Long>>

    @Inject
    lateinit var removeReplyFactory: ReviewCommentUseCaseFactory<CompletableUseCase<Long>>

    @Inject
    lateinit var reportCommentFactory: ReviewCommentUseCaseFactory<CommentListUseCase3>

    @Inject
    lateinit var viewModelFactory: CommentListViewModel.Factory

    /**
     * Activity scope, so every fragment in the same activity sees the same instance.
     */
    val commonToastViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    /**
     * Scoped to this fragment and cleared with it.
     */
    val commentInputViewModel by viewModels<CommentInputSharedViewModel>()
    /**
     * Owned by the parent fragment, so its state outlives this list and is shared with siblings;
     * requireParentFragment throws IllegalStateException if this fragment has no parent fragment.
     */
    val commentSharedViewModel by viewModels<CommentSharedViewModel>(ownerProducer = { requireParentFragment() })
    val commentTimeTagViewModel by activityViewModels<CommentTimeTagSharedViewModel>()

    override val viewModel: CommentListViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            // The factory runs lazily on first access to viewModel, so the navigation args must be
            // present by then; navArgs throws if the arguments bundle is missing. Every comment use
            // case is made for the same review.
            val param = navArgs<ReviewCommentListFragmentArgs>().value.param
            // The only Param field given to the use case factories; commentSeq may be null and is
            // passed to the view model unchanged.
            val reviewSeq = param.reviewSeq
            // Arguments are positional, and the load, load-previous, load-next and both remove
            // factories share one type, so swapping any two of them still compiles but wires the
            // wrong operation.
            viewModelFactory.create(
                getCommentsFactory.create(reviewSeq),
                loadCommentsFactory.create(reviewSeq),
                loadInitialCommentsFactory.create(reviewSeq),
                loadFinalCommentsFactory.create(reviewSeq),
                loadPrevCommentsFactory.create(reviewSeq),
                loadNextCommentsFactory.create(reviewSeq),
                addCommentFactory.create(reviewSeq),
                addReplyFactory.create(reviewSeq),
                editCommentFactory.create(reviewSeq),
                editReplyFactory.create(reviewSeq),
                removeCommentFactory.create(reviewSeq),
                removeReplyFactory.create(reviewSeq),
                reportCommentFactory.create(reviewSeq),
                commentSharedViewModel,
                commentTimeTagViewModel,
                commentInputViewModel,
                commonToastViewModel,
                param.commentSeq,
                param.reviewerId,
                // isPreview
                false,
                CommentColorScheme.BLACK
            )
        }
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CommentListBinding {
        // Passing false leaves attaching the root view to the container to the caller.
        val binding = CommentListBinding.inflate(inflater, container, false)
        // Must match the CommentColorScheme passed to the view model above, or the list and the
        // view model's styling disagree.
        ThemedListBinder.applyTheme(binding, CommentColorScheme.BLACK)
        // Uses the view's lifecycle, not the fragment's, so bound observers stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // This may be the first read of viewModel, which runs the factory producer and needs the
        // navigation args.
        binding.setModel(viewModel.uiState)
        return binding
    }

}
