/*
 * Builds this screen's EditRenteNixViewModel through an injected factory, handing it the injected
 * clip use cases, three activity-scoped view models shared with the rest of the flow and the
 * clipId navigation argument. After the view exists, navigation events from the shared navigator
 * view model are passed to handleActions, which the base class provides.
 */
package show.grip.presentation.dortatia

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavArgsLazy
import app.dortatia.DortaTiaNavDestFragmentArgs
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import show.grip.presentation.editnonlive.EditRenteNixNavigatorViewModel
import show.grip.presentation.editnonlive.EditRenteNixViewModel
import app.usecase.ClipProductUseCase
import app.usecase.ClipRemovalUseCase
import app.usecase.ClipSaver
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class DortaTiaNavDestFragment : Hilt_DortaTiaNavDestFragment() {

    @Inject
    lateinit var viewModelFactory: EditRenteNixViewModel.EditRenteNixViewModelFactory

    @Inject
    lateinit var clipProductUseCase: ClipProductUseCase

    @Inject
    lateinit var clipRemovalUseCase: ClipRemovalUseCase

    @Inject
    lateinit var clipSaver: ClipSaver

    // Activity-scoped view models shared with the rest of the edit flow.
    private val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val navigatorViewModel: EditRenteNixNavigatorViewModel by activityViewModels()
    private val profileSharedViewModel: ProfileSharedViewModel by activityViewModels()

    /**
     * The factory lambda runs only on first access to viewModel, after Hilt injection and once
     * arguments are set. The clipId is read through FragmentArgumentsSupplier, so missing
     * arguments throw IllegalStateException.
     */
    override val viewModel: EditRenteNixViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            viewModelFactory.create(
                clipSaver, clipProductUseCase, clipRemovalUseCase, brabeLiaViewModel, navigatorViewModel, profileSharedViewModel,
                NavArgsLazy(DortaTiaNavDestFragmentArgs::class, FragmentArgumentsSupplier(this)).value.clipId,
            )
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view never gets a duplicate.
        navigatorViewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            handleActions(event)
        }
    }
}
