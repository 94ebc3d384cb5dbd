package app.ui.survey

import android.content.Context
import app.common.function.Provider
import app.notification.survey2.SearchQueryListener
import app.ui.binding7.ProductTileBinding
import co.dalleno.notification.ui.dialog.survey.viewmodel.MarketingPushSurveyViewModel

class SurveyDialogPresenter {
    val bindingProvider: Provider<ProductTileBinding>
    val context: Context
    val eventReceiver: SearchQueryListener

    constructor(
        context: Context,
        getBinding: Provider<ProductTileBinding>,
        eventReceiver: MarketingPushSurveyViewModel
    ) {
        this.context = context
        this.bindingProvider = getBinding
        this.eventReceiver = eventReceiver
    }
}
