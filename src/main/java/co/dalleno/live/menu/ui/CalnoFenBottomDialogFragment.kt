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
import analytics.LogEvent
import app.common2.dismissSafely
import app.common2.safeNavigate
import app.permission.PermissionChecker
import co.dalleno.live.menu.ui.help.HelpSavingLiveDialogFragment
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
                // Logged before navigating, whichever destination is chosen.
                viewModel.gripLogger.logClick(LogEvent("home", "create_bottom_sheet", "live"))
                // Any permission still denied sends the user to the streamer permissions screen
                // first; streaming opens only when all are held.
                if (permissions.any { PermissionChecker.isDenied(it) }) {
                    navigate(Destination.StreamerPermissions)
                } else {
                    navigate(Destination.CreateStreaming)
                }
            }

            leftContainer.setOnClickListener {
                viewModel.gripLogger.logClick(LogEvent("home", "create_bottom_sheet", "schedule"))
                navigate(Destination.CreateReservation)
            }


            rightContainer.setOnClickListener {
                // The shorts maker opens only once every permission in the set is granted;
                // otherwise this tap only asks, and the user must tap again.
                if (permissions.any { PermissionChecker.isDenied(it) }) {
                    requestPermissions(permissions, REQUEST_CODE_REQUIRED_PERMISSIONS)
                } else {
                    navigate(Destination.JalteTix)
                }
            }

            centerContainer.setOnClickListener {
                viewModel.gripLogger.logClick(LogEvent("home", "create_bottom_sheet", "story"))
                navigate(Destination.CreateStory)
            }

            footerContainer.setOnClickListener {
                navigate(Destination.MediaTransform)
            }
            iconImage.setOnClickListener {
                // Shown in the child fragment manager, so it goes away with this sheet.
                HelpSavingLiveDialogFragment().show(childFragmentManager, null)
            }

            // Setting isChecked from uiState also fires this listener, writing the loaded value
            // back to the setting; only a tap by the user shows help and is logged.
            toggleSwitch.setOnCheckedChangeListener { button, isChecked ->
                if (button.isPressed && isChecked) {
                    HelpSavingLiveDialogFragment().show(childFragmentManager, null)
                }
                if (button.isPressed) {
                    // AnalyticsEvent has no field for the switch's new state, so only the tap is logged.
                    viewModel.gripLogger.logClick(LogEvent("home", "create_bottom_sheet", "live_shorts"))
                }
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
                    // The media transform entry and the line under the story entry show together.
                    footerContainer.isVisible = it.isMediaTransformEnabled
                    divider.isVisible = it.isMediaTransformEnabled
                    toggleSwitch.isChecked = it.isLiveSavingEnabled
                    contentLayout.isVisible = it.isJalteTixEnabled
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CategorySelectionThemedDialog(requireContext(), theme)
    }

    private fun navigate(destination: Destination) {
        findNavController().safeNavigate(
            request = destination.buildUriRequest(requireContext()),
            options = Destination.createSlideOptions()
        )
    }

    companion object {
        // Nothing reads the result: the user taps again once the permissions are granted.
        private const val REQUEST_CODE_REQUIRED_PERMISSIONS = 100

        // Camera plus storage access, needed before streaming or the shorts maker
        private val permissions =
            arrayOf(Manifest.permission.CAMERA) + arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
    }


}
