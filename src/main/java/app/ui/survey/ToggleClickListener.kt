/*
 * Routes a view click to one of three handlers by an action code, using a primary target and a
 * secondary object cast to what each branch needs. Code 0 mirrors ActionClickListener's code 0: it
 * selects the brand row of a ProductTileBinding and clears the low price row, swapping the same
 * two colour resources and the bold and plain weights. Code 1 hands a bottom sheet dialog, its
 * icon listener and the view to a static method. Other codes pass the clicked item's adapter
 * position to a callback.
 */
package app.ui.survey

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding7.ProductTileBinding
import app.ui.holder.ItemViewHolder
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.IconButtonBottomSheetDialog
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.listener.OnIconButtonClickListener

/** Click listener that picks the handler for [target] and [secondary] by [action]. */
class ToggleClickListener : View.OnClickListener {
    val action: Int
    val target: Any?
    val secondary: Any?

    constructor(action: Int, target: Any?, secondary: Any?) {
        this.action = action
        this.target = target
        this.secondary = secondary
    }

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Select the brand option and deselect the low price option.
                var binding: ProductTileBinding = secondary as ProductTileBinding
                var brandTypeLayout: View = binding.brandTypeLayout
                var brandTypeTextView: AppCompatTextView = binding.brandTypeTextView
                // The presenter supplies only the context for resolving colours.
                var surveyDialogPresenter: SurveyDialogPresenter =
                    target as SurveyDialogPresenter
                brandTypeLayout.isSelected = true
                var context: Context = surveyDialogPresenter.context
                brandTypeTextView.setTextColor(context.getColor(2131100449))
                brandTypeTextView.setTypeface(null, 1)
                var lowPriceTypeLayout: View = binding.lowPriceTypeLayout
                var lowPriceTypeTextView: AppCompatTextView = binding.lowPriceTypeTextView
                lowPriceTypeLayout.isSelected = false
                lowPriceTypeTextView.setTextColor(context.getColor(2131100440))
                lowPriceTypeTextView.setTypeface(null, 0)
            }

            1 -> {
                var iconButtonBottomSheetDialog: IconButtonBottomSheetDialog =
                    target as IconButtonBottomSheetDialog
                var onIconClickListener: OnIconButtonClickListener =
                    secondary as OnIconButtonClickListener
                IconButtonBottomSheetDialog.b(iconButtonBottomSheetDialog, onIconClickListener, view)
            }

            else -> {
                var viewHolder: ItemViewHolder = secondary as ItemViewHolder
                // The position is read at click time, not captured when the listener is built.
                var position: Int = viewHolder.absoluteAdapterPosition
                // The cast checks only that target is a Function1, because type arguments are
                // erased.
                var callback: Function1<Int, Unit> = target as Function1<Int, Unit>
                callback.invoke(position)
            }
        }
    }
}
