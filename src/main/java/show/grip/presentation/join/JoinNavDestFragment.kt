/*
 * Hosts the sign-up form. It binds the layout to a fragment-scoped JoinViewModel, which is built
 * from navigation arguments and three view models shared with the activity. It turns their events
 * into navigation, dialogs, toasts or closing the activity. JoinViewModel2 takes requests from the
 * form and posts web-page, back and close events that this fragment observes. An SMS Retriever
 * broadcast receiver is registered with each new view and removed in onDestroy, and each code it
 * delivers fills the code field and starts verification.
 */
package show.grip.presentation.join

import android.app.AlertDialog
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SignUpFormBinding
import app.main.navigation.InputFilterHolder
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.rx.adapter.WebFragmentNavArgs
import app.main.navigation.ActionToGripWebFragmentPopUp
import app.scheme.viewmodel.SchemeViewModel
import sms.SmsAuthCodeReceiver
import app.common2.addSystemUiFlags
import app.common2.findBackPressedOwner
import app.common2.hideOnUserStayPauseFragmentManager
import app.boot.BootConfigExt
import app.boot.ChannelBoot
import dialog.commonConfirmDialog
import app.join.callbacks.JoinNavDestFragmentArgs
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class JoinNavDestFragment: Hilt_JoinNavDestFragment<SignUpFormBinding>() {
    /**
     * Read only inside the joinViewModel factory producer, so Hilt must have injected it before
     * joinViewModel is first read, which happens in createBinding.
     */
    @Inject
    lateinit var viewModelFactory: JoinViewModel.Factory

    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    private val authViewModel: JoinViewModel2 by activityViewModels()

    private val accountViewModel: SchemeViewModel by activityViewModels()

    /**
     * Lazy, so the same receiver instance is both registered and unregistered for the life of this
     * fragment.
     */
    private val smsReceiver by lazy { SmsAuthCodeReceiver(::onAuthCodeChanged) }

    /**
     * Scoped to the fragment. The producer reads navArgs only when the view model is first
     * created, and it hands over the activity-shared view models so JoinViewModel can report to
     * them.
     */
    private val joinViewModel: JoinViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            val args: JoinNavDestFragmentArgs by navArgs()
            viewModelFactory.create(toastViewModel, authViewModel, accountViewModel, args.joinInfo, args.scheme)
        }
    )

    /**
     * Inflates the form by layout id and wires filters, clickable links and the view-lifecycle
     * owner before the binding is returned.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DataBindingUtil.inflate<SignUpFormBinding>(
        inflater, 2131558966, container, false
    ).apply {
        birthEdit.filters = InputFilterHolder.BirthNumberFilters
        // Without LinkMovementMethod, link spans in these labels still render but taps on them do
        // nothing.
        titleView.movementMethod = LinkMovementMethod.getInstance()
        errorLabel.movementMethod = LinkMovementMethod.getInstance()
        nameLabel.movementMethod = LinkMovementMethod.getInstance()
        noteLabel.movementMethod = LinkMovementMethod.getInstance()
        footerLabel.movementMethod = LinkMovementMethod.getInstance()
        hintLabel.movementMethod = LinkMovementMethod.getInstance()
        nicknameEdit.filters = InputFilterHolder.NicknameFilters
        lifecycleOwner = viewLifecycleOwner
        setViewModel(joinViewModel)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        view.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        view.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        // Tied to the view lifecycle, so the callback goes away with the view. If no owner is
        // found, back presses are not intercepted.
        findBackPressedOwner()?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner, backPressedCallback
        )

        authViewModel.run {
            // A value posted by clearLocationEvent pops this screen off the back stack.
            locationEvents.observe(viewLifecycleOwner, Observer<Any?> {
                findNavController().popBackStack()
            })
            // A value posted by clearPrivacyEvent closes the whole activity, not just this screen.
            privacyEvents.observe(viewLifecycleOwner, Observer<Any?> {
                requireActivity().finish()
            })
            navigationEvents.observe(viewLifecycleOwner, Observer<WebFragmentNavArgs> { navArgs ->
                findNavController().navigate(ActionToGripWebFragmentPopUp(navArgs.webFragmentArgs, navArgs.webDestType))
            })
            // bootConfigEvents keeps its last value, so a recreated view applies the config again
            // as soon as it observes.
            bootConfigEvents.observe(viewLifecycleOwner) { bootConfigExt ->
                joinViewModel.applyBootConfig(bootConfigExt)
            }
        }

        joinViewModel.apply {
            joinEvent.observe(viewLifecycleOwner, Observer<NavDirections> { directions ->
                findNavController().navigate(directions)
            })
            showPrivacyForMarketing.observe(viewLifecycleOwner, Observer<Any?> {
                authViewModel.showPrivacyForMarketing()
            })
            // Collected only while the view is at least STARTED. Collection is cancelled below
            // that state and restarts when the view returns to it.
            showLocationPolicy
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach { authViewModel.showLocationPolicy() }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            inputTriggerEvents
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach(this@JoinNavDestFragment::showInvitationCouponMessageDialog)
                .launchIn(viewLifecycleOwner.lifecycleScope)
            maxAccountsPerPhoneDialogEvent
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach { (message, bootConfigExt) -> showMaxAccountsPerPhoneDialog(message, bootConfigExt) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            noticeInvitationCoupon.observe(viewLifecycleOwner, Observer<String> { message ->
                toastViewModel.show(message)
            })
            toastEvents.observe(viewLifecycleOwner, Observer<String> { message ->
                toastViewModel.show(message)
            })
        }

        // A recreated view finds the receiver still registered from the previous view
        stopAuthCodeReceiverQuietly()
        // Android 13+ requires an explicit export flag for runtime-registered receivers
        if (Build.VERSION.SDK_INT >= 33) {
            // SEND_PERMISSION limits senders to holders of the SMS Retriever permission. The null
            // handler runs onReceive on the main thread, which onAuthCodeChanged needs for view
            // access.
            context?.registerReceiver(
                smsReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            context?.registerReceiver(
                smsReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Enabled only while resumed, so back presses on a paused screen fall through to other
        // callbacks.
        backPressedCallback.isEnabled = true
    }

    override fun onPause() {
        super.onPause()
        backPressedCallback.isEnabled = false
    }

    override fun onDestroy() {
        // Unregistered here rather than when the view is destroyed, so the receiver can fire while
        // there is no view. onAuthCodeChanged returns early in that case.
        stopAuthCodeReceiverQuietly()
        super.onDestroy()
    }

    /**
     * unregisterReceiver throws IllegalArgumentException if the receiver is not registered, as
     * happens on the first call from onViewCreated. That case is logged and ignored, and a null
     * context skips the call.
     */
    private fun stopAuthCodeReceiverQuietly() {
        try {
            context?.unregisterReceiver(smsReceiver)
        } catch (ignored: IllegalArgumentException) {
            // Timber.tag applies only to the next log call, so these two calls must stay in this
            // order.
            timber.log.Timber.tag("JoinView")
            timber.log.Timber.d("stopAuthCodeReceiverQuietly")
        }
    }

    private fun showInvitationCouponMessageDialog(message: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** Closing the dialog, by either button, opens Channel Talk with the user's boot config. */
    private fun showMaxAccountsPerPhoneDialog(message: String?, bootConfigExt: BootConfigExt) {
        commonConfirmDialog(hideOnUserStayPauseFragmentManager(), null) {
            it.message { message }
            it.positiveButton({ 2132018750 }, false)
            it.negativeButton({ 2132018437 })
            it.onDismiss { ChannelBoot.bootAndShow(requireActivity(), bootConfigExt) }
        }
    }

    /**
     * Called by smsReceiver with the retrieved code. The phone number is read from addressEdit at
     * that moment, so verification uses whatever is currently typed there.
     */
    private fun onAuthCodeChanged(code: String) {
        // With no view there is no binding to fill, so the code is dropped.
        val binding = (if (view != null) requireBinding() else null) ?: return
        binding.codeEdit.setText(code)
        joinViewModel.verifySmsCode(
            code = code,
            phoneNumber = binding.addressEdit.text.toString()
        )
    }

    /**
     * Starts disabled until onResume. A handled back press clears the location event through the
     * navigator instead of the default back.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            joinViewModel.navigator.clearLocationEvent()
        }
    }
}
