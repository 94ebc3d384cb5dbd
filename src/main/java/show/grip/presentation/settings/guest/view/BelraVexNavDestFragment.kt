/*
 * Shows the guest settings screen: it inflates a view binding, passes click wiring to
 * GuestSettingListActionHandler and rendering to GuestSettingListBindingHolder, and reacts to the
 * view model's state and one-off events. Both helpers are built lazily and get the binding, nav
 * controller, appUpdateInfo and updateAvailable through property references, so each access reads
 * the current value. On each resume the view model refreshes and a Play Core update check runs.
 * Its result updates the fields the action handler reads and may set the version description.
 * Events lead to navigation or an error toast.
 */
package show.grip.presentation.settings.guest.view

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

import dagger.hilt.android.AndroidEntryPoint

import app.ui.binding.SettingsBinding10
import error.message.ThrowableMessageMapper
import settingsaction.GuestSettingListActionHandler
import settingsrender.GuestSettingListBindingHolder

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import notification.settings3.NotificationSettingsAction

import show.grip.R
import show.grip.presentation.settings.guest.viewmodel.BelraVexViewModel

@AndroidEntryPoint
class BelraVexNavDestFragment : Hilt_BelraVexNavDestFragment() {

    private var binding: SettingsBinding10? = null
    /**
     * Throws when read outside the onCreateView to onDestroyView window, where binding is null.
     */
    private val safeBinding get() = requireNotNull(binding)

    /**
     * Used only in onReceiveEvent, to turn a throwable into the toast message.
     */
    @Inject
    lateinit var viewModelFactory: ThrowableMessageMapper

    /**
     * Scoped to the host activity, so toast requests go to the instance shared with the activity.
     */
    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(requireContext())
    }

    /**
     * Stays true until the first update check result arrives.
     */
    private var updateAvailable = true

    private val viewModel: BelraVexViewModel by viewModels()

    private var appUpdateInfo: AppUpdateInfo? = null


    /**
     * Lazy, so it is first built in onViewCreated, after the view model and binding exist.
     */
    private val actionHandler by lazy {
        GuestSettingListActionHandler(
            this::safeBinding,
            this::findNavController,
            this::appUpdateInfo,
            this::updateAvailable,
            viewModel
        )
    }

    private val bindingHolder by lazy {
        GuestSettingListBindingHolder(this::safeBinding)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SettingsBinding10.inflate(inflater, container, false)
        return safeBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy, and later safeBinding reads
        // throw.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()

        // The listener can fire after the view is gone, which is why updateVersionDescText checks
        // binding for null.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(::updateVersionDescText)
    }

    private fun updateVersionDescText(
        appUpdateInfo: AppUpdateInfo
    ) {
        this.appUpdateInfo = appUpdateInfo

        // 서포트하지 않는 업데이트 타입이 나오는 경우는 그냥 무시하고 업데이트 못하도록.
        updateAvailable =
            appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)

        // When no update qualifies, the description is left as it was, not reset. For example,
        // UPDATE_AVAILABLE with only a flexible update allowed gives false here.
        if (updateAvailable) {
            // 지금 업데이트 가능
            val currentBinding = binding ?: return
            currentBinding.arrowItem4.setDescText(currentBinding.root.context.getString(R.string.settings_version_desc_available))
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Wires the title bar and settings items to the action handler.
        actionHandler.bindViews()

        safeBinding.titleText.apply {
            // The bitwise or adds the underline and keeps the flags already set.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        viewModel.fetchData()

        // Collection runs only while the view is at least STARTED, restarts after a stop, and ends
        // with the view lifecycle scope.
        viewModel.uiState
            .flowWithLifecycle(
                lifecycle = viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED
            )
            .onEach(bindingHolder::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.events.flowWithLifecycle(
            lifecycle = viewLifecycleOwner.lifecycle,
            minActiveState = Lifecycle.State.STARTED
        )
            .onEach(::onReceiveEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onReceiveEvent(event: NotificationSettingsAction) {
        when (event) {
            // After the service switch the graph starts over from its start destination.
            is NotificationSettingsAction.ClearNavGraphBackStack -> {
                // Passing false keeps the start destination and pops everything above it.
                findNavController().let { it.popBackStack(it.graph.startDestinationId, false) }
            }

            is NotificationSettingsAction.NavigateToNotificationSettings -> {
                // The target reads the user type under the key "userType".
                findNavController().navigate(R.id.notificationSettingsNavDestFragment, bundleOf("userType" to event.userType))
            }

            is NotificationSettingsAction.ShowErrorToast -> {
                toastViewModel.showTopPrimaryToast(viewModelFactory.toMessage(event.throwable))
            }
        }
    }

}
