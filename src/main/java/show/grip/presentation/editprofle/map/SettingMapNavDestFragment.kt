/*
 * Hosts the setting-map web screen as a Hilt fragment whose web logic runs in SettingMapViewModel.
 * The view model is built lazily through an assisted factory that takes view models the fragment
 * already exposes, two activity-scoped map view models and the map parameter read from the
 * navigation arguments. It is also returned as the fragment's webFlowViewModel.
 */
package show.grip.presentation.editprofle.map

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import co.dalleno.profile.ui.profile.edit.viewmodel.ProfileSettingMapSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.settings2.SettingSolleRix
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import app.viewmodel2.FragmentViewModelProducer
import javax.inject.Inject

@AndroidEntryPoint
class SettingMapNavDestFragment : Hilt_SettingMapNavDestFragment() {

    @Inject
    lateinit var viewModelFactory: SettingMapViewModel.Factory

    /**
     * Only mapParam is read from these arguments, and only when the view model is first built.
     */
    private val navArgs: SettingSolleRix by navArgs()

    /**
     * Activity-scoped, so other fragments in the same activity share this instance and can receive
     * the picked location.
     */
    private val settingMapSharedViewModel: SettingMapSharedViewModel by activityViewModels()

    private val profileSettingMapSharedViewModel: ProfileSettingMapSharedViewModel by activityViewModels()

    /**
     * FragmentViewModelProducer supplies the lifecycle and saved-state handles, and viewModels
     * keeps the created instance across configuration changes.
     */
    private val settingMapViewModel: SettingMapViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { lifecycleHandle, savedStateHandle ->
            viewModelFactory.create(
                schemeViewModel,
                inAppReviewViewModel,
                commonBrabeLiaViewModel,
                webFlowNavigatorViewModel,
                settingMapSharedViewModel,
                profileSettingMapSharedViewModel,
                lifecycleHandle,
                savedStateHandle,
                navArgs.mapParam
            )
        }
    )

    /**
     * Returns the map-specific view model wherever the web flow asks for its view model.
     */
    override val webFlowViewModel: WebFlowViewModel
        get() = settingMapViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The super call creates the binding first.
        super.onViewCreated(view, savedInstanceState)
        // A false value stops the root view from adding padding for system bars.
        requireBinding()
            .root.fitsSystemWindows = false
    }
}
