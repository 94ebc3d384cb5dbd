/*
 * Shows the Instagram story share screen. It inflates the binding and wires the submit and close
 * buttons to the view model's event receiver. While the view is at least STARTED, it passes UI
 * state to a ShareBindingProvider and one-off actions to a ShareDependencies. The binding exists
 * only between onCreateView and onDestroyView, so the lazy helpers that read it must run inside
 * that window.
 */
package co.dalleno.share.ui.instargram.fragment

import sharebinding.InstargramShareBinding as CommentListItemTypes
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.share.ui.InstargramShareHolder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import share.ui.launcher.ShareBindingProvider
import share.ui.launcher.ShareDependencies
import co.dalleno.share.ui.instargram.viewmodel.InstargramShareViewModel
import navigation.NavControllerFinder

@AndroidEntryPoint
class InstargramShareFragment : Hilt_InstargramShareFragment()
{
    /**
     * Nullable so the view hierarchy can be released when the view is destroyed, while the
     * fragment itself lives on.
     */
    private var binding: CommentListItemTypes? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    val getBinding: CommentListItemTypes
        get() = requireNotNull(binding)

    private val viewModel: InstargramShareViewModel by viewModels()

    private lateinit var galleryLauncher: ActivityResultLauncher<Intent>

    /**
     * Gets a reference to the getter rather than the binding itself, so each call reads the
     * current binding.
     */
    private val presenter by lazy { InstargramShareHolder(this::getBinding, viewModel) }
    private val stateObserver by lazy { ShareBindingProvider(this::getBinding) }
    /**
     * Reads galleryLauncher on first use, so it must not be touched before that field is set in
     * onViewCreated. The navigation controller is looked up on each call through the lambda.
     */
    private val eventObserver by lazy {
        ShareDependencies(
            context = requireContext(),
            activity = requireActivity(),
            galleryLauncher = galleryLauncher,
            navControllerProvider = { NavControllerFinder.find(this) },
            clipboardManager = requireContext().getSystemService(ClipboardManager::class.java)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            CommentListItemTypes.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The result callback is empty, so whatever the launched activity returns is ignored.
        galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

        val holder = presenter
        val views = holder.binding()
        views.submitButton.setOnClickListener { holder.eventReceiver.onSubmit() }
        views.closeButton.setOnClickListener { holder.eventReceiver.onClose() }

        // Collection stops below STARTED and restarts on return. The StateFlow hands the new
        // collector its latest value, so the screen redraws.
        viewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(stateObserver::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The event flow keeps no replay, so actions emitted while collection is stopped are not
        // delivered later.
        viewModel.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(eventObserver::onReceived)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
