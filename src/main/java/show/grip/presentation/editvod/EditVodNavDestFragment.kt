/*
 * Shows the edit screen for one video, named by args.vodId, through an EditRenteNixViewModel built
 * from injected use cases and view models shared with the activity. The view model is created
 * lazily on first access through createEditVodViewModel. Once the view exists, navigation events
 * from the activity-scoped navigator go to handleActions.
 */
package show.grip.presentation.editvod

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.nav.editvod.EditVodNavDestFragmentArgs
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import show.grip.presentation.editnonlive.EditRenteNixNavigatorViewModel
import show.grip.presentation.editnonlive.EditRenteNixViewModel
import app.usecase.GetVodDetailUseCase
import app.usecase.JoinVodProductsUseCase
import app.usecase.ModifyVodUseCase
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class EditVodNavDestFragment : Hilt_EditVodNavDestFragment() {

    /**
     * These lateinit fields are set by Hilt injection; reading viewModel before then throws,
     * because the factory lambda reads them.
     */
    @Inject
    lateinit var navigatorFactory: EditRenteNixViewModel.EditRenteNixViewModelFactory
    @Inject
    lateinit var profileFactory: ModifyVodUseCase
    @Inject
    lateinit var webFactory: GetVodDetailUseCase
    @Inject
    lateinit var joinFactory: JoinVodProductsUseCase

    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    private val navigatorViewModel by activityViewModels<EditRenteNixNavigatorViewModel>()
    override val viewModel by viewModels<EditRenteNixViewModel>(
        factoryProducer = ViewModelFactoryProducer {
            // Runs once, on the first access of viewModel; args.vodId is read at that moment, so
            // the navigation arguments must already be present.
            createEditVodViewModel(navigatorFactory, profileFactory, webFactory, joinFactory)
        },
    )
    private val profileSharedViewModel by activityViewModels<ProfileSharedViewModel>()
    private val args by navArgs<EditVodNavDestFragmentArgs>()

    private fun createEditVodViewModel(
        factory: EditRenteNixViewModel.EditRenteNixViewModelFactory,
        modifyVod: ModifyVodUseCase,
        getVodDetail: GetVodDetailUseCase,
        joinVodProducts: JoinVodProductsUseCase,
    ): EditRenteNixViewModel = factory.create(
        modifyVod, getVodDetail, joinVodProducts, toastViewModel, navigatorViewModel, profileSharedViewModel, args.vodId,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view's lifecycle, so observation ends when the view is destroyed and is
        // registered again for each new view.
        navigatorViewModel.navigationEvents.observe(viewLifecycleOwner, ::handleActions)
    }

}
