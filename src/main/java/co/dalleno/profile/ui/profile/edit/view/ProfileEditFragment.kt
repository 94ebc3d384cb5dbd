/*
 * Hosts the profile edit screen as Compose content inside a fragment and turns view-model output
 * into navigation. Events from ProfileEditViewModel are collected only while the view is at least
 * started and handed to ProfileEditUiEventHandler. Map selections arriving through an
 * activity-scoped shared view model go to the edit view model before the back stack is popped.
 * MapCallbacks gives the Compose dialogs a route back into the view model through the fragment,
 * and back presses are intercepted for the life of the view.
 */
package co.dalleno.profile.ui.profile.edit.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.profile.edit.ProfileEditEvent
import co.dalleno.profile.ui.profile.edit.viewmodel.ProfileEditViewModel
import co.dalleno.profile.ui.profile.edit.viewmodel.ProfileSettingMapSharedViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import profile.edit.dialog.DialogCallbacks
import eventhandler.ProfileEditUiEventHandler
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import map.MapSearchType
import app.permission.registerPermissionLauncher
import app.permission.types.LocationPermission
import show.grip.domain.model.MapParam
import show.grip.domain.model.MapViewType
import theme.AppTheme
import app.common2.findBackPressedOwner

@AndroidEntryPoint(Fragment::class)
class ProfileEditFragment : Hilt_ProfileEditFragment() {

    /**
     * Scoped to this fragment, unlike the activity-scoped view models below, which are shared with
     * other fragments of the same activity.
     */
    val viewModel: ProfileEditViewModel by viewModels()
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val navigatorViewModel: ProfileNavigatorViewModel by activityViewModels()
    private val sharedViewModel: ProfileSharedViewModel by activityViewModels()
    private val mapSharedViewModel: ProfileSettingMapSharedViewModel by activityViewModels()

    private val eventHandler by lazy {
        createNavigationHandler(
            navController = findNavController(),
            commonNavHandler = DefaultDialogNavigationHandler(this)
        )
    }

    /**
     * Registered during property initialisation, since result launchers must be registered before
     * the fragment is started. A null uri means nothing was picked and is ignored.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            viewModel.onProfileImagePicked(uri)
        }
    }

    /**
     * Lazy and built from a bound reference, so the nav controller is looked up when the handler
     * calls it rather than at construction.
     */
    private val handler by lazy {
        ProfileEditUiEventHandler(this::findNavController)
    }

    /**
     * Whatever the permission result, the callback runs mapCallbacks.onDismiss, which queues a
     * SEARCH map navigation event.
     */
    private val imagePicker = registerPermissionLauncher(LocationPermission) {
        mapCallbacks.onDismiss()
    }

    /**
     * Lazy so the callbacks object is created on first use; it keeps a reference to this fragment
     * for all its calls.
     */
    private val mapCallbacks by lazy { MapCallbacks(this) }

    /**
     * Enabled from construction, so while registered it consumes every back press instead of the
     * default pop. Leaving the screen then depends on how the view model reacts to
     * updateButtonState.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.updateButtonState()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so a
            // recreated view gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme(null, null, null) {
                    PageWrapper(
                        viewModel = viewModel,
                        toastViewModel = toastViewModel,
                        callbacks = mapCallbacks
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // flowWithLifecycle stops collection below STARTED and restarts it when the view is
        // started again.
        viewModel.events.flowWithLifecycle(
            viewLifecycleOwner.lifecycle
        ).onEach(handler::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Null states are skipped; each selection updates the view model first, and only then is
        // the current destination popped.
        mapSharedViewModel.mapSelectionState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filterNotNull()
            .onEach(viewModel::onNewLocationInfoSelected)
            .onEach { findNavController().popBackStack() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // If no back-pressed owner is found, no callback is added. Tying it to viewLifecycleOwner
        // removes it when the view is destroyed.
        val dispatcher = findBackPressedOwner()?.onBackPressedDispatcher
        dispatcher?.addCallback(viewLifecycleOwner, callback)
    }

    class MapCallbacks(private val fragment: ProfileEditFragment): DialogCallbacks {
        override fun onCancel() {
            // tryEmit does not suspend. With the one-slot buffer full, the older unread event is
            // dropped.
            fragment.viewModel.eventChannel.tryEmit(
                ProfileEditEvent.NavigateToSettingMapNavDestFragment(
                    MapParam(MapSearchType.BUSINESS, MapViewType.PROFILE, true, true, true, null, null, null, null)
                )
            )
        }

        override fun onConfirm() {
            fragment.viewModel.onConfirm()
        }

        /**
         * Same event as onCancel, except that the map opens with SEARCH instead of BUSINESS.
         */
        override fun onDismiss() {
            fragment.viewModel.eventChannel.tryEmit(
                ProfileEditEvent.NavigateToSettingMapNavDestFragment(
                    MapParam(MapSearchType.SEARCH, MapViewType.PROFILE, true, true, true, null, null, null, null)
                )
            )
        }

        /**
         * The uri takes the same path as a picked profile image.
         */
        override fun onOpenUrl(uri: Uri) {
            fragment.viewModel.onProfileImagePicked(uri)
        }
    }
}
