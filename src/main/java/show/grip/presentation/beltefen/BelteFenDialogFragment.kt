/*
 * Shows a full-screen dialog that hosts its own navigation graph and builds its view model from
 * the navigation arguments. onViewCreated first publishes that the dialog for this content id is
 * visible, which also creates the view model, then starts the inner graph with the same arguments.
 * onDestroyView publishes that it is hidden. Visibility goes through the activity-scoped shared
 * view model, so other screens of the activity can follow it by content id.
 */
package show.grip.presentation.beltefen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.common2.dismissSafely
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SingleViewBinding as FragmentControlBinding
import javax.inject.Inject
import beltefen.nav.BelteFenDialogFragmentArgs as FlashProductDialogFragmentArgs
import show.grip.R
import show.grip.presentation.shared.NavOwnDialogControlViewModel
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class BelteFenDialogFragment : Hilt_BelteFenDialogFragment<FragmentControlBinding>() {

    @Inject
    lateinit var viewModelFactory: BelteFenViewModel.Factory

    /**
     * Scoped to the activity, so the dialog and the activity's other screens share one instance.
     */
    private val sharedViewModel: BelteFenSharedViewModel by activityViewModels()

    /**
     * Renames the JVM getter so that it does not clash with the getControlViewModel() override
     * below.
     */
    @get:JvmName("controlViewModelDelegate")
    private val controlViewModel: NavOwnDialogControlViewModel by viewModels()

    override fun getControlViewModel() = controlViewModel

    /**
     * The producer runs only when viewModel is first read. The arguments map by position in the
     * call, so gameId becomes sourceType and isMyLive becomes forceRefresh.
     */
    private val viewModel: BelteFenViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            viewModelFactory.create(
                sharedViewModel = sharedViewModel,
                controlViewModel = controlViewModel,
                contentId = navArgs.contentId,
                sourceKey = navArgs.productId,
                sourceType = navArgs.gameId,
                showOnStart = navArgs.isModify,
                refreshOnResume = navArgs.isGalnoTo,
                forceRefresh = navArgs.isMyLive,
                step = navArgs.step
            )
        }
    )

    private val navArgs by navArgs<FlashProductDialogFragmentArgs>()

    private fun postVisibility(visibility: Boolean) {
        // The flag is paired with contentId because the relay is shared: observeVisibility keeps
        // only the pairs for one id. A new observer gets the relay's last pair only if that pair
        // matches its id.
        viewModel.belteFenSharedViewModel.visibilitySubject.accept(viewModel.contentId to visibility)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Banana_Dialog_Fullscreen)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        postVisibility(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postVisibility(true)
        val args = navArgs.toBundle()
        // The layout must hold a NavHostFragment under this id, otherwise the cast throws.
        val navController = (childFragmentManager.findFragmentById(R.id.recycler_view) as NavHostFragment).navController
        navController.setGraph(navController.navInflater.inflate(R.navigation.nav_flash_product), args)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentControlBinding {
        return FragmentControlBinding.inflate(inflater, container, false)
    }

    override fun onBindDialog() {
        dismissSafely()
    }
}
