package app.ui.survey

import android.content.Context
import app.ui.binding7.ProductTileBinding
import co.dalleno.notification.ui.dialog.survey.viewmodel.MarketingPushSurveyViewModel

class SurveyDialogPresenter {
    val bindingProvider: () -> ProductTileBinding
    val context: Context
    val eventReceiver: MarketingPushSurveyViewModel

    constructor(
        context: Context,
        getBinding: () -> ProductTileBinding,
        eventReceiver: MarketingPushSurveyViewModel
    ) {
        this.context = context
        this.bindingProvider = getBinding
        this.eventReceiver = eventReceiver
    }

    /** The shopping type picked: the low price row (first) or the brand row (second); none picked is empty. */
    private var selectedShoppingTypeId = ""

    /**
     * Binds the survey: a row tap picks its shopping type (bold, the other one plain); accept and cancel hand the
     * pick to the view model.
     */
    fun bind() {
        val binding = bindingProvider()
        binding.rowOne.setOnClickListener { select(binding, LOW_PRICE) }
        binding.rowTwo.setOnClickListener { select(binding, BRAND) }
        binding.valueOne.setOnClickListener { eventReceiver.onAcceptButtonClicked(selectedShoppingTypeId) }
        binding.valueTwo.setOnClickListener { eventReceiver.onCancelButtonClicked(selectedShoppingTypeId) }
    }

    private fun select(binding: ProductTileBinding, typeId: String) {
        selectedShoppingTypeId = typeId
        binding.rowOne.isSelected = typeId == LOW_PRICE
        binding.labelOne.setTypeface(null, if (typeId == LOW_PRICE) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
        binding.rowTwo.isSelected = typeId == BRAND
        binding.labelTwo.setTypeface(null, if (typeId == BRAND) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
    }

    private companion object {
        const val LOW_PRICE = "low_price"
        const val BRAND = "brand"
    }
}
