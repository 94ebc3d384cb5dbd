/*
 * Shows the comment list for one content item, with one CommentListViewModel built from a single
 * Param read from the navigation arguments. Hilt injects thirteen use-case factories and an
 * assisted view-model factory. When the view model is first read, Param's playType builds each use
 * case, and ownerId and commentSeq are passed through. Four other view models are handed in as
 * well: two scoped to the activity, one to the parent fragment and one to this fragment.
 * createBinding inflates the list, themes it white and binds it to the view model's uiState.
 */
package show.grip.presentation.comment.content

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.ui.binding.CommentListBinding
import app.ui.contract.ThemedListBinder
import app.usecase.CommentByPlayTypeUseCase
import app.usecase.CommentCountLoader
import app.usecase.CommentListLoader
import app.usecase.CommentPagingUseCase
import app.usecase.CommentPostUseCaseImpl
import app.usecase.CommentReplyUseCase
import app.usecase.CommentUseCase2
import app.usecase.CommentUseCaseFactory
import app.usecase.CommentsByPlayType
import app.usecase.CommentsByPlayTypeUseCase
import app.usecase.ContentCommentUseCase
import app.usecase.GetComments
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import comment.list.CommentColorScheme
import comment.list.CommentListViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import show.grip.domain.model.PlayType
import show.grip.presentation.comment.CommentSharedViewModel
import show.grip.presentation.comment.CommentTimeTagSharedViewModel
import show.grip.presentation.inputtext.inputComment.CommentInputDialogFragment
import show.grip.presentation.inputtext.inputComment.CommentInputSharedViewModel
import usecase.UseCaseForDeleteReply
import usecase.UseCaseForGetNextCommentsItem
import app.viewmodel2.ViewModelFactoryProducer

/**
 * 댓글 목록 프래그먼트
 */
@AndroidEntryPoint
class ContentCommentListFragment : Hilt_ContentCommentListFragment(), CommentInputDialogFragment.CommentInputListener {

    @Parcelize
    @Keep
    data class Param(
        val playType: PlayType,
        val ownerId: String,
        val commentSeq: Long?
    ) : Parcelable

    /*
     * The factories of the 13 comment use cases the list's view model takes, each bound to the
     * list's play type when the view model is made.
     */
    @Inject
    lateinit var binding2: CommentUseCaseFactory<CommentsByPlayTypeUseCase>

    @Inject
    lateinit var commentAdapter: CommentUseCaseFactory<CommentsByPlayType>

    @Inject
    lateinit var replyAdapter: CommentUseCaseFactory<GetComments>

    @Inject
    lateinit var emojiAdapter: CommentUseCaseFactory<CommentListLoader>

    @Inject
    lateinit var commentMenuHandler: CommentUseCaseFactory<CommentUseCase2>

    @Inject
    lateinit var reportHandler: CommentUseCaseFactory<UseCaseForGetNextCommentsItem>

    @Inject
    lateinit var commentTagHelper: CommentUseCaseFactory<CommentPagingUseCase>

    /**
     * This assisted factory builds the list view model from the use cases, view models and
     * argument values passed to it below.
     */
    @Inject
    lateinit var viewModelFactory: CommentListViewModel.Factory

    @Inject
    lateinit var commentStatusBinder: CommentUseCaseFactory<CommentReplyUseCase>

    @Inject
    lateinit var commentTextWatcher: CommentUseCaseFactory<CommentPostUseCaseImpl>

    @Inject
    lateinit var commentDiffer: CommentUseCaseFactory<ContentCommentUseCase>

    @Inject
    lateinit var commentImageLoader: CommentUseCaseFactory<CommentCountLoader>

    @Inject
    lateinit var commentSnackbarHelper: CommentUseCaseFactory<UseCaseForDeleteReply>

    @Inject
    lateinit var commentDialogLauncher: CommentUseCaseFactory<CommentByPlayTypeUseCase>

    /**
     * Scoped to the activity, so the same instance is shared with the activity's other fragments.
     */
    private val commonBrabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    /** 부모 프래그먼트와 공유하는 뷰모델 */
    private val commentSharedViewModel: CommentSharedViewModel by viewModels<CommentSharedViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Scoped to this fragment, so it lives and dies with this list and not with the parent or the
     * activity.
     */
    private val commentInputSharedViewModel: CommentInputSharedViewModel by viewModels<CommentInputSharedViewModel>(
        ownerProducer = { this }
    )

    /**
     * Scoped to the activity like commonBrabeLiaViewModel, so its state outlives this fragment.
     */
    private val commentSharedViewModel2: CommentTimeTagSharedViewModel by activityViewModels<CommentTimeTagSharedViewModel>()

    /** 네비게이션 인자로 assisted factory 를 통해 생성 */
    override val viewModel: CommentListViewModel by viewModels<CommentListViewModel>(
        factoryProducer = ViewModelFactoryProducer {
            // This lambda runs only when the view model is first created, so the fragment's
            // arguments must be set before viewModel is read.
            val args by navArgs<ContentCommentListFragmentArgs>()
            val playType = args.param.playType
            // The arguments are positional and must follow the parameter order of
            // CommentListViewModel.Factory.create. They are not in field order: commentAdapter's
            // use case comes first and binding2's fourth. CommentColorScheme.WHITE matches the
            // theme that createBinding applies.
            viewModelFactory.create(
                commentAdapter.create(playType),
                replyAdapter.create(playType),
                emojiAdapter.create(playType),
                binding2.create(playType),
                commentMenuHandler.create(playType),
                reportHandler.create(playType),
                commentTagHelper.create(playType),
                commentStatusBinder.create(playType),
                commentTextWatcher.create(playType),
                commentDiffer.create(playType),
                commentImageLoader.create(playType),
                commentSnackbarHelper.create(playType),
                commentDialogLauncher.create(playType),
                commentSharedViewModel,
                commentSharedViewModel2,
                commentInputSharedViewModel,
                commonBrabeLiaViewModel,
                args.param.commentSeq,
                args.param.ownerId,
                false,
                CommentColorScheme.WHITE,
            )
        }
    )

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): CommentListBinding {
        // attachToParent is false, so the inflated view is not added to viewGroup here.
        return CommentListBinding.inflate(inflater, viewGroup, false)
            .apply {
                ThemedListBinder.applyTheme(this, CommentColorScheme.WHITE)
                // The view's lifecycle is used instead of the fragment's, so bound values stop
                // updating once the view is destroyed, even while the fragment lives on.
                lifecycleOwner = viewLifecycleOwner
                // If nothing touched viewModel earlier, reading it here is what first creates it
                // through the factory above.
                model = viewModel.uiState
            }
    }
}
