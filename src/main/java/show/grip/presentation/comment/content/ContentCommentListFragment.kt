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
import app.ui.contract.applyTheme
import app.usecase.CommentAdapter
import app.usecase.CommentDialogLauncher
import app.usecase.CommentMenuHandler
import app.usecase.CommentStatusBinder
import app.usecase.CommentTagHelper
import app.usecase.EmojiAdapter
import app.usecase.LoadFinalCommentsFactory
import app.usecase.ReplyAdapter
import app.usecase.ReportHandler
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import comment.list.CommentColorScheme
import comment.list.CommentListViewModel
import dagger.hilt.android.AndroidEntryPoint
import image.CommentImageLoader
import storycomment.CommentTextWatcher
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import show.grip.domain.model.PlayType
import show.grip.presentation.comment.CommentSharedViewModel
import show.grip.presentation.comment.CommentTimeTagSharedViewModel
import show.grip.presentation.inputtext.inputComment.CommentInputDialogFragment
import show.grip.presentation.inputtext.inputComment.CommentInputSharedViewModel
import snackbar.CommentSnackbarHelper
import app.viewmodel2.ViewModelFactoryProducer

/**
 * 댓글 목록 프래그먼트
 */
@AndroidEntryPoint
class ContentCommentListFragment : Hilt_ContentCommentListFragment(), CommentInputDialogFragment.CommentInputListener {

    /**
     * Passed through navigation arguments, so it must stay Parcelable; Keep prevents shrinking
     * from renaming the class stored in the bundle.
     */
    @Parcelize
    @Keep
    data class Param(
        val playType: PlayType,
        val ownerId: String,
        val commentSeq: Long?
    ) : Parcelable

    @Inject
    lateinit var binding2: LoadFinalCommentsFactory

    @Inject
    lateinit var commentAdapter: CommentAdapter

    @Inject
    lateinit var replyAdapter: ReplyAdapter

    @Inject
    lateinit var emojiAdapter: EmojiAdapter

    @Inject
    lateinit var commentMenuHandler: CommentMenuHandler

    @Inject
    lateinit var reportHandler: ReportHandler

    @Inject
    lateinit var commentTagHelper: CommentTagHelper

    @Inject
    lateinit var viewModelFactory: CommentListViewModel.Factory

    @Inject
    lateinit var commentStatusBinder: CommentStatusBinder

    @Inject
    lateinit var commentTextWatcher: CommentTextWatcher

    @Inject
    lateinit var commentDiffer: CommentAdapter

    @Inject
    lateinit var commentImageLoader: CommentImageLoader

    @Inject
    lateinit var commentSnackbarHelper: CommentSnackbarHelper

    @Inject
    lateinit var commentDialogLauncher: CommentDialogLauncher

    private val commonBrabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    /** 부모 프래그먼트와 공유하는 뷰모델 */
    private val commentSharedViewModel: CommentSharedViewModel by viewModels<CommentSharedViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Scoped to this fragment itself, so the input dialog state is dropped when this list is
     * destroyed rather than shared with siblings.
     */
    private val commentInputSharedViewModel: CommentInputSharedViewModel by viewModels<CommentInputSharedViewModel>(
        ownerProducer = { this }
    )

    /**
     * Activity scoped, so the time tag state outlives this fragment and is visible to other
     * screens in the same activity.
     */
    private val commentSharedViewModel2: CommentTimeTagSharedViewModel by activityViewModels<CommentTimeTagSharedViewModel>()

    /** 네비게이션 인자로 assisted factory 를 통해 생성 */
    override val viewModel: CommentListViewModel by viewModels<CommentListViewModel>(
        factoryProducer = ViewModelFactoryProducer {
            // Args are read lazily inside the factory producer, so they are only resolved when the
            // view model is first created, after the fragment has its arguments.
            val args by navArgs<ContentCommentListFragmentArgs>()
            // The parsed Param is handed to the assisted factory, so each fragment instance gets a
            // view model bound to its own play type, owner and comment sequence.
            viewModelFactory.create(args.param)
        }
    )

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): ViewBinding {
        return CommentListBinding.inflate(inflater, viewGroup, false)
            .apply {
                applyTheme(CommentColorScheme.WHITE)
                // The view lifecycle owner lets data binding stop observing when the view is
                // destroyed even if the fragment survives on the back stack.
                lifecycleOwner = viewLifecycleOwner
                // The binding observes the view model's ui state directly, so accessing it here
                // creates the view model before the view is returned.
                model = viewModel.uiState
            }
    }
}
