/*
 * Shows a frameless dialog that lists auction price units as tappable rows, driven by
 * AuctionPriceUnitSelectDialogViewModel. createBinding inflates the list layout, gives it an
 * adapter that inflates one row layout for each ClickableItem, and binds the view model's
 * priceUnitState to the layout. onViewCreated then passes the view model's events to a
 * PriceUnitChangeObserver built around this fragment, so that a tap on a row can be answered by
 * the fragment.
 */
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
import app.ui.binding.ListBinding4 as ListBinding
import androidx.databinding.DataBindingUtil
import show.grip.R
import dagger.hilt.android.AndroidEntryPoint
import show.grip.touch.CategorySelectionThemedDialog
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

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListBinding {
        return DataBindingUtil.inflate<ListBinding>(inflater, R.layout.auction_price_unit_select_dialog_view, container, false)
            .apply {
                recyclerView.adapter = BindingModelListAdapter().apply {
                    registerBindingModel(ClickableItem::class.java) { DataBindingUtil.inflate(LayoutInflater.from(it.context), R.layout.auction_price_unit_item_view, it, false) }
                }
                // With no item animator, rows that change their marked state update at once,
                // without the default change animation.
                recyclerView.itemAnimator = null
                // Without a lifecycle owner, LiveData used in the layout's binding expressions
                // would not update the views.
                lifecycleOwner = viewLifecycleOwner
                setModel(viewModel.priceUnitState)
            }
    }

    /**
     * theme holds the style set in onCreate, which runs before the dialog is created, so the
     * custom dialog gets that style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CategorySelectionThemedDialog(requireContext(), theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, view)
        // Each event emitted by selectPriceUnit reaches the observer only while the dialog's view
        // is alive.
        viewModel.events.observe(viewLifecycleOwner, PriceUnitChangeObserver(this))
    }
}
