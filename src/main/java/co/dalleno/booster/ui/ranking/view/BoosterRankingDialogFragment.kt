/*
 * Shows the ranking for args.contentId in a frameless dialog. The ranking ViewModel is built by
 * the injected factory from that id and the activity-scoped toast ViewModel. dependencies wires
 * the binding, adapter, ViewModel and dismiss action, and uiRenderer draws each observed state
 * into the binding. Both lazies resolve requireBinding, so they must be first used after the view
 * exists.
 */
package co.dalleno.booster.ui.ranking.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import co.dalleno.booster.R
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding9.ProgressListBinding as DialogProgressListBinding
import callbacks.RankingDialogDependencies as BoosterRankingDependencies
import show.grip.touch.CategorySelectionThemedDialog
import app.common2.dismissSafely
import app.viewmodel2.ViewModelFactoryProducer
import javax.inject.Inject
import app.ranking.BoosterRankingAdapter
import app.ranking.BoosterRankingDialogFragmentArgs
import renderer.BoosterRankingUiRenderer
import app.presenter.tasks.ProviderFactory
import app.presenter.tasks.RankingViewModel

@AndroidEntryPoint
class BoosterRankingDialogFragment : Hilt_BoosterRankingDialogFragment<DialogProgressListBinding>() {

    @Inject
    lateinit var viewModelFactory: ProviderFactory
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val args: BoosterRankingDialogFragmentArgs by navArgs()

    /**
     * This is created lazily on first access in onViewCreated, after injection and nav args are
     * available to the factory lambda.
     */
    private val rankingViewModel: RankingViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { viewModelFactory.create(args.contentId, toastViewModel) },
    )

    /**
     * One adapter instance goes to both dependencies and uiRenderer, so both work on the same
     * list.
     */
    private val rankingAdapter = BoosterRankingAdapter()

    /**
     * Kept lazy so that requireBinding and rankingViewModel are reached only at first use, once
     * the view is created.
     */
    private val dependencies by lazy {
        BoosterRankingDependencies(
            getBinding = ::requireBinding,
            dismissDialog = this::dismissSafely,
            boosterRankingAdapter = rankingAdapter,
            boosterRankingViewModel = rankingViewModel,
        )
    }

    private val uiRenderer by lazy {
        BoosterRankingUiRenderer(
            bindingProvider = ::requireBinding,
            adapter = rankingAdapter,
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogProgressListBinding = DialogProgressListBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_FRAME, R.style.MyDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Wires the close button and the list, then starts loading the ranking
        dependencies.setup()

        rankingViewModel.stateObservable.run {
            // Because observation is tied to viewLifecycleOwner, the renderer stops receiving
            // states once the view is destroyed.
            observe(viewLifecycleOwner, uiRenderer::observeUiState)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme returns the style set in onCreate, so the custom dialog uses MyDialog.
        return CategorySelectionThemedDialog(requireContext(), theme)
    }
}
