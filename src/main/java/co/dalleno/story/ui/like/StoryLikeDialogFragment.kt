/*
 * Shows a bottom-sheet dialog with a paged list for the story id passed under the "LIKE_STORY_ID"
 * argument. The injected factory builds the view model, and each uiState value collected while the
 * view is at least STARTED goes to the renderer. Once the view exists, the controller sets up the
 * sheet, the close icon and the list adapter. Only after that does loadNext request the first
 * data. While the dialog is resumed, the hosting activity's soft input mode is swapped out.
 */
package co.dalleno.story.ui.like

import adapter.StoryPagedAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.common2.setOnClick
import co.dalleno.story.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.ListLoadingBinding
import app.viewmodel2.ViewModelFactoryProducer
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lanranex.LikeDialogPresenter
import like.dialog.state.LikeDialogState
import app.insets.StoryLikeViewModel
import app.insets.StoryLikeViewModelFactory

@AndroidEntryPoint
class StoryLikeDialogFragment : Hilt_StoryLikeDialogFragment() {

    @Inject
    lateinit var viewModelFactory: StoryLikeViewModelFactory

    /**
     * Built lazily on first access; requireArguments throws if the fragment has no arguments, and
     * getString yields null when the key is absent.
     */
    private val viewModel: StoryLikeViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            viewModelFactory.create(requireArguments().getString("LIKE_STORY_ID"))
        }
    )

    private var _binding: ListLoadingBinding? = null

    /**
     * Throws until onCreateView has assigned _binding.
     */
    private val binding: ListLoadingBinding
        get() = requireNotNull(_binding)

    private val controller by lazy {
        // Gets ::binding as a property reference, so the current binding is read at each call
        // rather than captured; lazy creation defers this until first use in onViewCreated.
        LikeDialogPresenter(this, ::binding, viewModel)
    }

    private val renderer by lazy { LikeDialogState(::binding, ::dismiss) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.Theme_Story_LikeDialog)
    }

    override fun getTheme(): Int = R.style.ThemeOverlay_Story_LikeDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false; the returned root is attached by the dialog.
        _binding = ListLoadingBinding.bind(
            inflater.inflate(
                R.layout.story_common_dialog_fragment_like_dialog,
                container,
                false
            )
        )
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Replaces the default dialog with a bottom sheet using the same overlay theme getTheme
        // reports.
        return BottomSheetDialog(requireContext(), R.style.ThemeOverlay_Story_LikeDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection pauses below STARTED and is cancelled with the view's lifecycle scope when
        // the view is destroyed.
        viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(renderer::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        with(controller) {
            val root = bindingProvider().root
            bottomSheetHelper.configure(root, 4, 0.7f, 0.9f)
            bindingProvider().icon.setOnClick { viewEventReceiver.dismiss() }
            bindingProvider().list.apply {
                // Disables item change animations on the list.
                itemAnimator = null
                adapter = StoryPagedAdapter()
            }
        }
        // Called after the collector is attached, and again on every view recreation.
        viewModel.loadNext()
    }

    /**
     * Non-null only between onResume and onPause; null means nothing to restore.
     */
    private var previousSoftInputMode: Int? = null

    override fun onResume() {
        super.onResume()
        // Changes the hosting activity's window while this dialog is resumed; the earlier soft
        // input mode is put back in onPause.
        previousSoftInputMode = requireActivity().window.attributes.softInputMode
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    override fun onPause() {
        previousSoftInputMode?.let { requireActivity().window.setSoftInputMode(it) }
        // Cleared so that a pause without a prior resume leaves the window alone.
        previousSoftInputMode = null
        super.onPause()
    }
}
