/*
 * Drives the settings screen. The binding gets this fragment and a fragment-scoped
 * SettingsViewModel, which the injected navigator builds from two activity-scoped view models, so
 * that view model must not be read before Hilt injection. Events from both view models come back
 * here and become NavController calls, child dialogs or toasts on the shared toast view model.
 * Each resume asks Play for update info and activates the subscription registry.
 */
package show.grip.presentation.settings

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import channel.ChannelSettings
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SettingsScreenBinding
import app.viewmodel2.ViewModelFactoryProducer
import javax.inject.Inject
import show.grip.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import subscription.SubscriptionRegistry

@AndroidEntryPoint
class SettingsNavDestFragment : Hilt_SettingsNavDestFragment<SettingsScreenBinding>() {

    /**
     * Needs viewLifecycleOwner and the view model to exist; binding to the view lifecycle stops
     * the layout's LiveData updates once the view is destroyed.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsScreenBinding {
        return SettingsScreenBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            fragment = this@SettingsNavDestFragment
            viewModel = navDestViewModel
        }
    }

    private val brabeLiaViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    /**
     * Read once on first access, so it needs an attached context at that moment.
     */
    val appVersionName by lazy {
        requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
    }

    /**
     * Takes requireContext as a function reference, so the context is looked up at each use rather
     * than captured.
     */
    private val subscriptionRegistry by lazy { SubscriptionRegistry(this::requireContext, brabeLiaViewModel) }

    private val navController by lazy { findNavController() }

    /**
     * Must be assigned before the registry fires showChannelSettingsEvent, or that lambda throws
     * UninitializedPropertyAccessException.
     */
    lateinit var channelSettings: ChannelSettings

    /** Play's update info for the version row; set on each resume once Play answers. */
    var appUpdateInfo: AppUpdateInfo? = null

    /**
     * A Lazy held as a value rather than a delegate, so callers read updateHelper.value, which
     * creates the AppUpdateManager on first read.
     */
    val updateHelper = lazy { SettingsUpdateHelper(AppUpdateManagerFactory.create(requireContext())) }

    @Inject
    lateinit var navigator: SettingsDependencies

    private val navigatorViewModel by activityViewModels<SettingsNavigatorViewModel>()

    /**
     * The factory runs only when no SettingsViewModel is stored for this fragment yet, and it
     * reads the injected navigator at that time.
     */
    private val navDestViewModel by viewModels<SettingsViewModel>(
        factoryProducer = ViewModelFactoryProducer { navigator.create(brabeLiaViewModel, navigatorViewModel) }
    )

    override fun onResume() {
        super.onResume()
        // As the guest settings: only success is handled; the version row then offers the update.
        updateHelper.value.appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            appUpdateInfo = info
            if (updateHelper.value.isUpdateTypeAllowed(info)) {
                // Play may answer after the fragment is detached; the description then stays
                // unchanged, though appUpdateInfo is already stored.
                val currentContext = context ?: return@addOnSuccessListener
                navDestViewModel.updateDescription.value = currentContext.getString(R.string.settings_version_desc_available)
            }
        }
        // A link with no matching deep link in the navigation graph makes navigate throw
        // IllegalArgumentException.
        subscriptionRegistry.activate(
            showChannelSettingsEvent = {
                channelSettings.show(this)
            },
            openNestedLinkEvent = { link ->
                navController.navigate(Uri.parse(link))
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These observers are bound to viewLifecycleOwner, so they are removed with the view and
        // added again when it is recreated.
        navDestViewModel.toastEvents.observe(viewLifecycleOwner, Observer { brabeLiaViewModel.show(it) })
        navigatorViewModel.logoutEvent.observe(viewLifecycleOwner, Observer { navController.navigate(SettingsNavDestFragmentDirections.actionSettingsToLogout()) })
        navigatorViewModel.dismissEvent.observe(viewLifecycleOwner, Observer { navController.popBackStack() })
        // The user id in the event becomes the destination argument; openUserProfileEvent leads to
        // the edit-profile action, openUserSettingsEvent to the profile-edit action.
        navigatorViewModel.openUserProfileEvent.observe(viewLifecycleOwner, Observer { navController.navigate(SettingsNavDestFragmentDirections.actionSettingsToEditProfile(it.userId)) })
        navigatorViewModel.openUserSettingsEvent.observe(viewLifecycleOwner, Observer { navController.navigate(SettingsNavDestFragmentDirections.actionSettingsToProfileEdit(it.userId)) })
        navigatorViewModel.openNotificationsEvent.observe(viewLifecycleOwner, Observer { navController.navigate(SettingsNavDestFragmentDirections.actionSettingsToNotifications()) })
        navigatorViewModel.openAccountEvent.observe(viewLifecycleOwner, Observer { navController.navigate(SettingsNavDestFragmentDirections.actionSettingsToAccount()) })
        navigatorViewModel.openPrivacyEvent.observe(viewLifecycleOwner, Observer { navController.navigate(SettingsNavDestFragmentDirections.actionSettingsToPrivacy()) })
        navigatorViewModel.openLanguageEvent.observe(viewLifecycleOwner, Observer { navController.navigate(SettingsNavDestFragmentDirections.actionSettingsToLanguage()) })
        navigatorViewModel.openHelpEvent.observe(viewLifecycleOwner, Observer { navController.navigate(SettingsNavDestFragmentDirections.actionSettingsToHelp()) })
        navigatorViewModel.openAboutEvent.observe(viewLifecycleOwner, Observer { navController.navigate(SettingsNavDestFragmentDirections.actionSettingsToAbout()) })
        // The view model supplies the navigation target itself; this fragment passes it to
        // navigate unchanged.
        navDestViewModel.pendingEvents.observe(viewLifecycleOwner, Observer { navController.navigate(it) })
        // Shown through childFragmentManager with no tag, so the dialog belongs to this fragment.
        navDestViewModel.dialogEvents.observe(viewLifecycleOwner, Observer { it.show(childFragmentManager, null) })

        // Collect the refresh state only while the view is at least started
        val refreshStateFlow = navDestViewModel.signOutFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        // Each signOutFlow emission rebuilds the activity's options menu; collection ends with the
        // view lifecycle scope.
        refreshStateFlow.onEach { requireActivity().invalidateOptionsMenu() }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

}
