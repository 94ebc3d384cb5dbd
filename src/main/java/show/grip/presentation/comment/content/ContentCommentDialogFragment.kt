/*
 * Shows the comments for one piece of content in a frameless dialog whose content area is 70% of
 * the screen height. Its navigation arguments carry a Param, which is used in two places: it fills
 * the child ContentCommentListFragment's arguments, and it gives the play type used to build
 * CommentViewModel through the injected factories. Any navigation event from that view model
 * dismisses the dialog. Its toast events are forwarded to the activity-scoped toast view model.
 */
package show.grip.presentation.comment.content

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.binding.ButtonPanelBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import show.grip.touch.CategorySelectionThemedDialog
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import show.grip.R
import show.grip.domain.model.PlayType
import show.grip.presentation.comment.CommentListFragment
import show.grip.presentation.comment.CommentSharedViewModel
import show.grip.presentation.comment.CommentTimeTagSharedViewModel
import app.common2.addSystemUiFlags
import app.usecase.CommentCountFactory
import app.viewmodel2.ViewModelFactoryProducer

class ContentCommentDialogFragment : Hilt_ContentCommentDialogFragment<ButtonPanelBinding>(), CommentListFragment.Listener {

    @Keep
    @Parcelize
    data class Param(
        val playType: PlayType,
        val ownerId: String,
        val commentSeq: Long?,
    ) : Parcelable

    companion object Factory {
        /**
         * The arguments must be set here because both the view model factory and onViewCreated
         * read them through navArgs, which throws if the fragment has no arguments.
         */
        fun newInstance(args: ContentCommentDialogFragmentArgs): ContentCommentDialogFragment {
            val fragment = ContentCommentDialogFragment()
            fragment.arguments = args.toBundle()
            return fragment
        }
    }

    @Inject
    lateinit var presenter: CommentCountFactory

    @Inject
    lateinit var viewModelFactory: CommentViewModel.CommentViewModelFactory

    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity and
     * outlives the dialog.
     */
    private val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()

    private val commentTimeTagSharedViewModel: CommentTimeTagSharedViewModel by activityViewModels()

    /**
     * Scoped to this dialog fragment, so it is created and cleared together with the dialog.
     */
    private val commentSharedViewModel: CommentSharedViewModel by viewModels()

    /**
     * The factory lambda runs lazily on first access, which happens in createBinding, so the
     * Hilt-injected fields and arguments are already present by then.
     */
    private val viewModel: CommentViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer<CommentViewModel> {
            val param = navArgs<ContentCommentDialogFragmentArgs>().value.param
            viewModelFactory.create(
                presenter.create(param.playType),
                param.playType,
                commentSharedViewModel,
                commentTimeTagSharedViewModel,
                brabeLiaViewModel,
            )
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which reads the resulting theme when it builds the
        // dialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_CommentDialog);
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        view.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        // The comment list is added as a child fragment with the dialog's arguments
        childFragmentManager.beginTransaction().apply {
            val args: ContentCommentDialogFragmentArgs by navArgs()
            val commentListParam = ContentCommentListFragment.Param(
                playType = args.param.playType,
                ownerId = args.param.ownerId,
                commentSeq = args.param.commentSeq,
            )
            val fragment = ContentCommentListFragment().apply {
                arguments = ContentCommentListFragmentArgs(commentListParam).toBundle()
            }
            // replace rather than add, so a child restored after recreation is swapped for a fresh
            // one instead of being stacked under it.
            replace(R.id.container, fragment)
            commit()
        }

        // The event's payload is ignored; any emission closes the dialog.
        viewModel.navigationEvents.observe(viewLifecycleOwner) {
            dismiss()
        }
        viewModel.toastEvents.observe(viewLifecycleOwner) {
            brabeLiaViewModel.showTopPrimaryToast(it.toString())
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CategorySelectionThemedDialog(requireContext(), theme)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ButtonPanelBinding {
        // For a screen 2400 px tall, the container gets 2400 × 0.7 = 1680 px; toInt truncates any
        // fraction.
        val binding = ButtonPanelBinding.inflate(inflater, container, false)

        // The content takes 70% of the screen height
        binding.container.layoutParams.height =
            (binding.container.context.resources.displayMetrics.heightPixels * 0.7f).toInt()
        // Needed so LiveData expressions in the layout follow the view lifecycle; the next line is
        // also where the view model is first created.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding
    }
}
