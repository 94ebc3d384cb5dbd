package co.dalleno.live.menu.ui

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.common2.dismissSafely
import app.common2.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ItemLayoutBinding
import show.grip.R
import show.grip.touch.CategorySelectionThemedDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.shorts.navigation.Destination

@AndroidEntryPoint
class CalnoFenBottomDialogFragment : Hilt_CalnoFenBottomDialogFragment() {

    private val viewModel: CalnoFenBottomDialogViewModel by viewModels()

    /**
     * Held only between onCreateView and onDestroyView so the dialog does not keep views alive
     * after they are torn down.
     */
    private var binding: ItemLayoutBinding? = null

    /**
     * Throws if touched outside the view lifetime instead of silently doing nothing.
     */
    private val requireBinding: ItemLayoutBinding
        get() = requireNotNull(binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CalnoFenDialogTheme)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ItemLayoutBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Closes the menu whenever the host pauses, so it never reappears on return.
        dismissSafely()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackDialogOpen()

        requireBinding.run {
            bottomContainer.setOnClickListener {
                navigate(LiveConnectFragment.createDestination())
            }

            leftContainer.setOnClickListener {
                navigate(ScheduleFragment.createDestination())
            }


            rightContainer.setOnClickListener {
                // The video maker opens only once every permission in the set is granted;
                // otherwise this tap only asks, and the user must tap again.
                if (!requireContext().isPermissionGranted(permissions)) {
                    requestPermissions(permissions, Constants.REQUEST_CODE_REQUIRED_PERMISSIONS)
                } else {
                    navigate(VideoMakerFragment.createDestination(VideoMakerType.ADIMAKER.Type))
                }
            }

            centerContainer.setOnClickListener {
                navigate(HLSPlayerScreen.createDestination())
            }

            footerContainer.setOnClickListener {
                navigate(MenuFragment.createDestination())
                // Only this entry closes the menu itself after navigating; the others leave it to
                // onPause.
                dismiss()
            }
            iconImage.setOnClickListener {
                navigate(HelpFragment.createDestination())
            }

            // Setting isChecked from uiState also fires this listener, writing the loaded value
            // back to the setting.
            toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    viewModel.startLiveSaving()
                } else {
                    viewModel.stopLiveSaving()
                }
            }


        }

        // Collects only while the view is at least started, and stops with the view's lifecycle.
        viewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                requireBinding.run {
                    toggleSwitch.isChecked = it.isLiveSaving
                    liveSavingLayout.isVisible = it.isDebugEnabled
                    // The premium marker hides when the shorts maker flag is on.
                    premiumFeature.isVisible = !it.jalteTix
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CategorySelectionThemedDialog(requireContext(), theme)
    }

    private fun navigate(destination: Destination) {
        safeNavigate(
            navController = findNavController(),
            request = destination.buildUriRequest(requireContext()),
            options = Destination.createSlideOptions()
        )
    }

    companion object {
        // Camera plus storage access, needed before opening the video maker
        private val permissions =
            arrayOf(Manifest.permission.CAMERA) + arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
    }


}
