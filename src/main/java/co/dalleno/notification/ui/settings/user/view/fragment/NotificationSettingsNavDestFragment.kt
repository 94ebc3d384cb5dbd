/*
 * Shows the user's notification settings: it inflates the settings layout, asks the
 * fragment-scoped view model to refresh the user type and load settings, then collects three
 * view-model flows while the view is at least STARTED. State updates go to an observer that
 * renders through the binding using the lazily built click handler and section aggregator. Errors
 * and marketing-push results become top toasts through an activity-scoped toast view model.
 */
package co.dalleno.notification.ui.settings.user.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.notification.R
import co.dalleno.notification.ui.settings.user.viewmodel.NotificationSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding7.ExpandedSettingsBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import error.message.ErrorMessageResolver as ErrorMessageHelper
import navigation.AppNavigator
import observer.NotificationSettingsStateObserver

@AndroidEntryPoint
class NotificationSettingsNavDestFragment : Hilt_NotificationSettingsNavDestFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, and is null at every
     * other time.
     */
    private var _binding: ExpandedSettingsBinding? = null
    /**
     * Throws IllegalStateException if read outside that window, for example from a callback that
     * fires after onDestroyView.
     */
    private val binding
        get() = requireNotNull(_binding)

    @Inject
    lateinit var navigator: AppNavigator

    /**
     * The owner lambda returns this fragment, so the view model is scoped to the fragment and not
     * to its parent or activity.
     */
    private val viewModel: NotificationSettingsViewModel by viewModels({ this })

    /**
     * Scoped to the hosting activity, so every fragment in it posts toasts to the same instance.
     */
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    /**
     * Lazy because the view model is only reached after attach; first use must come after attach.
     */
    private val clickHandler by lazy {
        NotificationSettingsClickHandler(
            viewModel,
        )
    }

    private val sections by lazy {
        NotificationSettingsSectionsAggregator()
    }

    /**
     * Receives the binding as a lambda rather than a value, so each state reads the current
     * binding: null after onDestroyView and the new one after the view is recreated.
     */
    private val uiStateObserver by lazy {
        NotificationSettingsStateObserver(
            clickHandler = clickHandler,
            sections = sections,
            binding = { _binding },
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ExpandedSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field releases the destroyed view hierarchy; the binding getter throws from
        // here on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both calls run on every view creation, so returning from the back stack reloads the
        // settings.
        viewModel.updateUserType()
        viewModel.loadCombinedSettings()

        // Collected on the view's lifecycle and lifecycleScope, so collection stops in
        // onDestroyView and restarts with a new view; the observer must not touch a destroyed
        // binding.
        viewModel.state
            .flowWithLifecycle(
                lifecycle = viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED,
            )
            .onEach(uiStateObserver::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel
            .errors
            .flowWithLifecycle(
                lifecycle = viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED,
            )
            .onEach(::showErrorToast)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel
            .marketingResult
            .flowWithLifecycle(
                lifecycle = viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED,
            )
            .onEach(::showMarketingPushToast)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * A true value picks the enabled message and false picks the disabled one.
     */
    private fun showMarketingPushToast(enabled: Boolean) {
        toastViewModel
            .showTopPrimaryToast(
                message =
                    getString(
                        if (enabled) {
                            R.string.notification_settings_marketing_push_enabled
                        } else {
                            R.string.notification_settings_marketing_push_disabled
                        },
                    ),
            )
    }

    private fun showErrorToast(error: Throwable) {
        // A new resolver is built for each error; requireContext succeeds because collection runs
        // only while the view is STARTED.
        val userError = ErrorMessageHelper(context = requireContext()).toMessage(error)
        toastViewModel.showTopPrimaryToast(userError)
    }
}
