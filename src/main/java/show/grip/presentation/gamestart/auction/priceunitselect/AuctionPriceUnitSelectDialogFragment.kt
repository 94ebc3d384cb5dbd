package show.grip.presentation.gamestart.auction.priceunitselect

import adapter.BindingModelListAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.ui.binding.ListBinding
import dagger.hilt.android.AndroidEntryPoint
import show.grip.touch.CategorySelectionThemedDialog
import app.dispatch10.ResultMapper
import app.auction.observer.PriceUnitChangeObserver
import app.common2.addSystemUiFlags
import app.ui.contract.ClickableItem

@AndroidEntryPoint
class AuctionPriceUnitSelectDialogFragment : Hilt_AuctionPriceUnitSelectDialogFragment<ListBinding>() {

    private val viewModel: AuctionPriceUnitSelectDialogViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, 2132082706)
    }

    override fun createBinding(inflater: LayoutInflater, viewType: ViewGroup?): ListBinding {
        return ListBinding.inflate(inflater, viewType, false)
            .apply {
                recyclerView.adapter = BindingModelListAdapter().apply {
                    // Only ClickableItem rows are registered, so the adapter can render nothing
                    // but that model type.
                    registerBindingModel(ClickableItem::class.java, ResultMapper(3))
                }
                // Item animations are turned off so that a change in the selected unit redraws the
                // list at once, without a fade.
                recyclerView.itemAnimator = null
                // The binding observes LiveData, so it is tied to the view lifecycle and stops
                // updating after the view is destroyed.
                lifecycleOwner = viewLifecycleOwner
                model = viewModel.priceUnitState
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A custom dialog class is used, with the theme set by setStyle in onCreate.
        return CategorySelectionThemedDialog(requireContext(), theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, view)
        // Observed with the view lifecycle, so events arriving after the view is destroyed are not
        // delivered to the observer.
        viewModel.events.observe(viewLifecycleOwner, PriceUnitChangeObserver(this))
    }
}
