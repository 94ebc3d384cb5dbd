/*
 * Routes a view click to one of three handlers by an action code, each using a primary target and
 * a secondary object cast to the types its branch needs. Code 0 marks the low price row of a
 * ProductTileBinding selected and the brand row deselected, with text colour and weight to match.
 * Code 1 and any other code pass both objects and the view to a static method on one of their
 * classes.
 */
package app.ui.survey

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding7.ProductTileBinding
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnSendingActionListener
import com.dordavel.channel.plugin.android.activity.chat.viewholder.AbsSendingMessageHolder
import com.dordavel.channel.plugin.android.model.rest.WebPage
import io.channel.plugin.android.presentation.common.message.view.FullScreenPopupContentView

/** Click listener that picks the handler for [target] and [secondary] by [action]. */
class ActionClickListener : View.OnClickListener {
    val action: Int
    val target: Any?
    val secondary: Any?

    constructor(action: Int, target: Any?, secondary: Any?) {
        // Unlike the click5 listeners, the action code comes first here, then target and
        // secondary.
        this.action = action
        this.target = target
        this.secondary = secondary
    }

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Select the low price option and deselect the brand option.
                var binding: ProductTileBinding = secondary as ProductTileBinding
                var lowPriceTypeLayout: View = binding.lowPriceTypeLayout
                var lowPriceTypeTextView: AppCompatTextView = binding.lowPriceTypeTextView
                // The presenter is used only for its context, to resolve the two colour resources.
                var surveyDialogPresenter: SurveyDialogPresenter =
                    target as SurveyDialogPresenter
                lowPriceTypeLayout.isSelected = true
                var context: Context = surveyDialogPresenter.context
                lowPriceTypeTextView.setTextColor(context.getColor(2131100449))
                // Style 1 is Typeface.BOLD and the 0 below is Typeface.NORMAL, so the selected
                // label is bold and the other plain.
                lowPriceTypeTextView.setTypeface(null, 1)
                var brandTypeLayout: View = binding.brandTypeLayout
                var brandTypeTextView: AppCompatTextView = binding.brandTypeTextView
                brandTypeLayout.isSelected = false
                brandTypeTextView.setTextColor(context.getColor(2131100440))
                brandTypeTextView.setTypeface(null, 0)
            }

            1 -> {
                var sendingMessageViewHolder: AbsSendingMessageHolder =
                    target as AbsSendingMessageHolder
                var sendingActionListener: OnSendingActionListener =
                    secondary as OnSendingActionListener
                AbsSendingMessageHolder.d(sendingMessageViewHolder, sendingActionListener, view)
            }

            else -> {
                // Any code other than 0 or 1 lands here, with target as the WebPage and secondary
                // as the popup view.
                var webPage: WebPage = target as WebPage
                var fullScreenPopupContentView: FullScreenPopupContentView =
                    secondary as FullScreenPopupContentView
                FullScreenPopupContentView.c(webPage, fullScreenPopupContentView, view)
            }
        }
    }
}
