/*
 * Displays a notification payload as a non-focusable banner pinned to the top of the screen, and
 * the banner closes itself after dismissDelay. Factory.newInstance packs the payload into the
 * arguments, while dialogViewModel is built by the injected factory from the navigation arguments
 * and its item is bound into the layout. In onViewCreated, a tap on the banner reports to the
 * activity-scoped SchemeViewModel and closes it, and any resultSubject emission also closes it.
 * onViewCreated also schedules dismissRunnable on the view. dismissRunnable and onResume share
 * dismissPending, so a timeout that fires while the fragment is paused is replayed after it
 * resumes.
 */
package show.grip.presentation.inapppush

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.common2.addSystemUiFlags
import app.common2.setOnClick
import app.inject.apppush.NotificationViewModel
import app.inject.apppush.NotificationViewModelFactory
import app.inject.apppush.InAppPushDialogFragmentArgs
import app.scheme.viewmodel.SchemeViewModel as GripLiveSchemeViewModel
import app.scheme.viewmodel.SchemeViewModel
import app.ui.binding.ItemBinding2 as ItemNotificationBinding
import app.viewmodel2.ViewModelFactoryProducer
import co.dalleno.notification.domain.model.payload.NotificationPayloadDomain
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import show.grip.R

@AndroidEntryPoint
class InAppPushDialogFragment : Hilt_InAppPushDialogFragment<ItemNotificationBinding>() {

    object Factory {
        /**
         * The branch is chosen from the payload class, not the instance, so it is the same on
         * every call. If the class is neither Parcelable nor Serializable, the call throws
         * UnsupportedOperationException before any fragment is returned.
         */
        fun newInstance(
            defaultPayload: NotificationPayloadDomain.Default
        ): InAppPushDialogFragment = InAppPushDialogFragment().apply {
            arguments = Bundle().apply {
                // Stored as Parcelable when possible, otherwise as Serializable
                if (Parcelable::class.java.isAssignableFrom(NotificationPayloadDomain.Default::class.java)) {
                    putParcelable(KEY_DEFAULT_PAYLOAD, defaultPayload as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(NotificationPayloadDomain.Default::class.java)) {
                        throw UnsupportedOperationException(
                            NotificationPayloadDomain.Default::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    putSerializable(KEY_DEFAULT_PAYLOAD, defaultPayload as Serializable)
                }
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: NotificationViewModelFactory

    /**
     * Taken from the activity's ViewModelStore, so the instance is shared with the host activity
     * rather than tied to this dialog.
     */
    private val viewModel: SchemeViewModel by activityViewModels()
    private val pushViewModel: GripLiveSchemeViewModel by activityViewModels()

    /**
     * The factory producer runs lazily on first access, so navArgs is read only then and
     * viewModelFactory must already be injected.
     */
    private val dialogViewModel: NotificationViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            val args: InAppPushDialogFragmentArgs by navArgs()
            viewModelFactory.create(args.defaultPayload)
        }
    )

    /**
     * Runs after the delay. If the fragment is paused, the dismiss is deferred until it resumes;
     * if the dialog was already closed, it does nothing. dismissAllowingStateLoss avoids a crash
     * if state was saved before the delay ended.
     */
    private val dismissRunnable: Runnable = Runnable {
        if (!isResumed) {
            dismissPending = true
            return@Runnable
        }
        if (!isVisible) return@Runnable
        dismissAllowingStateLoss()
    }

    /**
     * Set only by dismissRunnable when the delay ends while the fragment is not resumed.
     */
    private var dismissPending: Boolean = false

    override fun onResume() {
        super.onResume()
        if (dismissPending) {
            dismissPending = false
            // Posting rather than calling directly lets onResume return first, and the runnable
            // then checks isResumed again.
            view?.post(dismissRunnable)
        }
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        // STYLE_NORMAL keeps the dialog frame with Theme_Grip applied; this must precede
        // onCreateDialog.
        setStyle(
            STYLE_NORMAL,
            R.style.Theme_Grip
        )
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // FLAG_NOT_FOCUSABLE sends key input and touches outside the banner to the window behind
        // it. Wrap-content height, zero offsets and TOP gravity pin the banner to the top edge,
        // and it uses the toast animation.
        window?.let { window ->
            window.addFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            window.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes.x = 0
            window.attributes.y = 0
            window.setWindowAnimations(android.R.style.Animation_Toast)
            window.setGravity(Gravity.TOP)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // Passes SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN so the content may lay out under the status bar.
        addSystemUiFlags(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, view)
        requireView().setOnClick {
            viewModel.onClickInAppPush()
            dialog?.dismiss()
        }
        // The emitted value is ignored; every emission closes the dialog.
        dialogViewModel.resultSubject.observe(
            viewLifecycleOwner
        ) {
            dialog?.dismiss()
        }
        // Dismiss automatically after the delay
        this.view?.postDelayed(
            dismissRunnable,
            dismissDelay.inWholeMilliseconds
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ItemNotificationBinding = ItemNotificationBinding.inflate(
        inflater,
        container,
        false
    ).apply {
        lifecycleOwner = viewLifecycleOwner
        // Sets the layout's viewModel variable to dialogViewModel.item, not to the activity-scoped
        // viewModel field.
        viewModel = dialogViewModel.item
    }

    private companion object {
        /**
         * 5 seconds becomes 5000 through inWholeMilliseconds for postDelayed.
         */
        val dismissDelay: Duration = 5.seconds
        /**
         * Bundle key under which Factory.newInstance stores the payload.
         */
        const val KEY_DEFAULT_PAYLOAD: String = "defaultPayload"
    }
}
