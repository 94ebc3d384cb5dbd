package co.dalleno.shorts.ui.upload.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.common2.hideOnUserStayPauseFragmentManager
import app.shorts.upload2.ShortsUploadDependencies
import app.ui.binding5.InputFormBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.reservation.ui.connect.viewmodel.ConnectLiveReservationSharedViewModel
import co.dalleno.reservation.ui.connect.viewmodel.ConnectLiveReservationUiAction
import co.dalleno.shorts.ui.upload.viewmodel.ShortsUploadViewModel
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogShower
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import shorts.upload.ShortsUploadContextProvider

/**
 * The shorts upload screen (route `shorts-upload`, with the picked media's encoded uri, a product id and whether the
 * shorts maker opened it): a video with its description, tags, products and live reservation, uploaded by the
 * shorts upload worker. Written from its Hilt base, its view model and the R8 pieces that build its parts
 * (FragmentProvider 4, FragmentDependencyProvider 5, ProviderFactory 4, SwitchingProvider 7).
 */
@AndroidEntryPoint
class ShortsUploadFragment : Hilt_ShortsUploadFragment() {

    private var _binding: InputFormBinding? = null

    /** Only valid between onCreateView and onDestroyView. */
    val binding: InputFormBinding get() = requireNotNull(_binding)

    val viewModel: ShortsUploadViewModel by viewModels()
    val toastViewModel = activityViewModels<CommonBrabeLiaViewModel>()
    private val connectSharedViewModel = activityViewModels<ConnectLiveReservationSharedViewModel>()

    val dialogShower = lazy { DialogShower(hideOnUserStayPauseFragmentManager(), viewModel, this::findNavController) }

    /** The photo picker's video and, where the device has none, any video: both hand the picked uri to the view model. */
    val pickMediaLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { viewModel.onMediaSelected(it) }
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { viewModel.onMediaSelected(it) }

    val uploadPresenterLazy = lazy {
        ShortsUploadDependencies(
            { binding }, { findNavController() }, pickMediaLauncher, permissionLauncher, viewModel, dialogShower.value, toastViewModel.value,
        )
    }
    private val uiStateObserver by lazy { ShortsUploadContextProvider(::binding) }
    private val uiEventObserver by lazy {
        shorts.upload.ShortsUploadDependencies(requireContext(), toastViewModel.value, dialogShower.value, this::findNavController)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = InputFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** Applies the products the selection screen stored, if it was opened. */
    override fun onResume() {
        super.onResume()
        viewModel.applyProductSelection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uploadPresenterLazy.value.bindView()

        viewModel.uiStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(uiStateObserver::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(uiEventObserver::onReceived)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A reservation picked on the live reservation screen comes back through the activity's shared view model.
        connectSharedViewModel.value.eventFlow
            .filterIsInstance<ConnectLiveReservationUiAction.SelectReservation>()
            .map { it.reservation }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(viewModel::setSelectedReservation)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
