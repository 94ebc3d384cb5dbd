package show.grip.presentation.comment.review

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import binder.CommentBinder
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import comment.list.CommentListViewModel
import api.contentqna.CommentTheme
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentCommentListBinding
import dialog.CommentDialog
import factory.BindingFactory
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import navigation.Navigator
import services.AnalyticsTracker
import services.CommentAdapter
import services.CommentMapper
import services.CommentRouter
import services.CommentSource
import services.ReviewAdapter
import services.ReviewLoader
import settings.CommentSettings
import show.grip.presentation.comment.CommentSharedViewModel
import show.grip.presentation.comment.CommentTimeTagSharedViewModel
import show.grip.presentation.inputtext.inputComment.CommentInputDialogFragment
import show.grip.presentation.inputtext.inputComment.CommentInputSharedViewModel
import theme.applyTheme
import toast.BrabeLia
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class ReviewCommentListFragment : Hilt_ReviewCommentListFragment(), CommentInputDialogFragment.CommentInputListener {

    @Keep
    @Parcelize
    data class Param(
        val reviewSeq: Long,
        val reviewerId: String,
        val commentSeq: Long?
    ) : Parcelable

    @Inject
    lateinit var bindingFactory: BindingFactory

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var brabeLia: BrabeLia

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var commentAdapter: CommentAdapter

    @Inject
    lateinit var reviewAdapter: ReviewAdapter

    @Inject
    lateinit var reviewLoader: ReviewLoader

    @Inject
    lateinit var listViewModelFactory: CommentListViewModel.Factory

    @Inject
    lateinit var commentRouter: CommentRouter

    @Inject
    lateinit var commentMapper: CommentMapper

    @Inject
    lateinit var commentSettings: CommentSettings

    @Inject
    lateinit var commentSource: CommentSource

    @Inject
    lateinit var commentBinder: CommentBinder

    @Inject
    lateinit var commentDialog: CommentDialog

    /**
     * Scoped to the activity so toasts survive this fragment being replaced.
     */
    private val brabeLiaViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    private val commentInputViewModel by viewModels<CommentInputSharedViewModel>()
    /**
     * Shared with the parent fragment, not this one, so the parent and its sibling fragments see
     * the same instance; calling this before the fragment is attached to a parent throws.
     */
    private val commentSharedViewModel by viewModels<CommentSharedViewModel>(ownerProducer = { requireParentFragment() })
    private val commentTimeTagViewModel by activityViewModels<CommentTimeTagSharedViewModel>()

    override val viewModel: CommentListViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            // The factory runs lazily on first access to viewModel, so the navigation args must be
            // present by then; navArgs throws if the arguments bundle is missing.
            listViewModelFactory.create(navArgs<ReviewCommentListFragmentArgs>().value.param)
        }
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // attachToParent is false because the fragment host adds the root view itself.
        val binding = FragmentCommentListBinding.inflate(inflater, container, false)
        applyTheme(binding, CommentTheme.BLACK)
        // The view lifecycle is used rather than the fragment's, so bound observers stop when the
        // view is destroyed but the fragment is kept.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setState(viewModel.state)
        return binding
    }

}
