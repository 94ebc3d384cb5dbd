/*
 * Shows a short-lived, non-focusable popup at the top of the screen whose layout is bound to the
 * push view model's UI state. When the view is created it saves the activity's system UI flags and
 * turns on a light status bar; onDestroyView puts the saved flags back. The popup closes on any
 * event from the push view model, on back press, or after a fixed delay. The delayed close is
 * posted on the fragment's own view, so taking the view down also cancels it.
 */
package show.grip.presentation.missionevent

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import databinding.BaseItemBinding
import app.common2.addSystemUiFlags
import app.common2.findBackPressedOwner
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import missionpush.BackPressedCallback
import app.mission.push.MissionEventPushViewModel
import missionpush.MissionEventPushViewModelFactory
import app.scheme.viewmodel.SchemeViewModel
import show.grip.R
import app.viewmodel2.ViewModelFactoryProducer

class MissionEventPushDialogFragment : Hilt_MissionEventPushDialogFragment<BaseItemBinding>() {

    val missionEventViewModel: SchemeViewModel by activityViewModels()
    /**
     * Scoped to this fragment; the factory lambda reads the injected viewModelFactory only when
     * pushViewModel is first used, so injection must have finished by then.
     */
    private val pushViewModel: MissionEventPushViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { viewModelFactory.create() }
    )

    /**
     * dismissAllowingStateLoss lets the timed close go through even after the fragment's state has
     * been saved, where a plain dismiss would throw.
     */
    private val dismissRunnable = Runnable {
        dismissAllowingStateLoss()
    }
    /**
     * Stays 0 until onViewCreated saves the real flags, so a restore without that step would clear
     * every flag.
     */
    private var savedSystemUiVisibility: Int = 0

    @Inject
    lateinit var viewModelFactory: MissionEventPushViewModelFactory


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2132082716)
    }

    override fun onDestroyView() {
        // Removing the pending runnable before super tears the view down keeps the timed dismiss
        // from firing on a fragment that no longer has a view.
        view?.removeCallbacks(dismissRunnable)
        super.onDestroyView()
        requireActivity().window.decorView.systemUiVisibility = savedSystemUiVisibility
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Remember the activity's system UI flags so onDestroyView can restore them
        savedSystemUiVisibility = requireActivity().window.decorView.systemUiVisibility
        addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, requireActivity().window.decorView)

        // The event's value is ignored; any emission closes the popup.
        pushViewModel.events.observe(
            viewLifecycleOwner,
            Observer {
                dismissAllowingStateLoss()
            }
        )

        // Tied to viewLifecycleOwner, so the callback is dropped with the view; if no owner is
        // found, nothing is registered and back press is not intercepted here.
        findBackPressedOwner()
            ?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner, BackPressedCallback(this))

        // Auto-dismiss after 5 seconds; onDestroyView takes the runnable off this view, so it never
        // runs once the view is gone.
        this.view?.postDelayed(dismissRunnable, AUTO_DISMISS_DELAY.inWholeMilliseconds)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            // The window never takes key focus, so keyboard input stays with the activity behind
            // it.
            dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            // WRAP_CONTENT height together with x = 0, y = 0 and top gravity pins the popup to the
            // top edge at its content's height.
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.x = 0
            attributes.y = 0
            setWindowAnimations(R.style.Window_FlipEffect)
            setGravity(Gravity.TOP)
        }
        return dialog
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BaseItemBinding {
        return BaseItemBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            // With a lifecycle owner set, the binding can follow observable data for as long as
            // the view exists.
            viewModel = pushViewModel.uiState
        }
    }

    // The component the base's componentInstance() returns is the one GeneratedComponentManager hands out.
    override fun generatedComponent(): Any = componentInstance()

    companion object {
        // onViewCreated converts this to 5000 milliseconds for postDelayed.
        private val AUTO_DISMISS_DELAY = 5.seconds
    }
}
