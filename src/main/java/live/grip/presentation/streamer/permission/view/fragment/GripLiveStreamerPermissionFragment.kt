/*
 * Runs the streamer permission screen: it puts the host activity's window back to normal
 * system-window fitting, binds the permission buttons and renders each PermissionState that the
 * view model publishes. Helpers are lazy, so each is built on first use. They also get the binding
 * as a property reference rather than a value, so they read it only when they run. View model
 * state reaches the views only through stateHandler.
 */
package live.grip.presentation.streamer.permission.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import co.dalleno.commons.android.LifecycleCompositeDisposable
import bindings.FragmentGripLiveStreamerPermissionBinding
import app.common2.setPaddingBottom
import dagger.hilt.android.AndroidEntryPoint
import live.grip.presentation.streamer.permission.viewmodel.GripLiveStreamerPermissionViewModel
import buttons.PermissionButtonsPresenter
import render.StateHandler
import tracking.ScreenTracker

/**
 * Hilt_GripLiveStreamerPermissionFragment supplies createBinding, initViews and observeViewModel
 * hooks; this screen only fills them in.
 */
@AndroidEntryPoint
class GripLiveStreamerPermissionFragment : Hilt_GripLiveStreamerPermissionFragment<FragmentGripLiveStreamerPermissionBinding>() {
    private val viewModel by viewModels<GripLiveStreamerPermissionViewModel>()

    private val permissionRequester by lazy { PermissionRequester(this) }

    private val screenTracker by lazy { ScreenTracker(this) }

    /**
     * Passing ::binding lets the presenter read the current binding each time it needs it, rather
     * than holding one captured too early.
     */
    private val buttonsPresenter: PermissionButtonsPresenter by lazy {
        PermissionButtonsPresenter(binding = ::binding)
    }

    private val stateHandler by lazy { StateHandler(::binding) }

    /**
     * Bound to viewLifecycleOwnerLiveData, so it follows the view's lifecycle rather than the
     * fragment's.
     */
    private val disposables = LifecycleCompositeDisposable(this, viewLifecycleOwnerLiveData)

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): ViewBinding {
        return FragmentGripLiveStreamerPermissionBinding.inflate(inflater, group, false)
    }

    override fun initViews() {
        // These changes apply to the activity window, so they stay in effect beyond this fragment.
        requireActivity().window.run {
            clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            // With decor fitting set to true, content is laid out inside the system bars, and any
            // bottom padding left on the decor view is reset to 0.
            WindowCompat.setDecorFitsSystemWindows(this, true)
            decorView.setPaddingBottom(0)
        }
        buttonsPresenter.bind()
    }

    override fun onResume() {
        super.onResume()
        // Tracking in onResume records the screen again each time it comes back to the foreground.
        screenTracker.track()
    }

    override fun observeViewModel() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // stateHandler never touches a stale binding.
        viewModel.stateLiveData.observe(viewLifecycleOwner, stateHandler::handle)
    }
}
