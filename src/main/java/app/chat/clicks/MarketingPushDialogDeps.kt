package app.chat.clicks

import android.content.Context
import app.notification.marketing.Refreshable
import app.ui.binding7.ImageTextItemBinding
import co.dalleno.notification.ui.dialog.bottom.MarketingPushBottomDialogFragment.BindingAccessor
import co.dalleno.notification.ui.dialog.bottom.viewmodel.MarketingPushBottomViewModel

/**
 * Narrows the bottom sheet's binding accessor and view model to the smaller types this package
 * uses.
 */
class MarketingPushDialogDeps(
    val context: Context,
    getBinding: BindingAccessor,
    eventReceiver: MarketingPushBottomViewModel
) {
    /**
     * The accessor is stored as a plain function returning ImageTextItemBinding.
     */
    val getBinding: () -> ImageTextItemBinding = getBinding
    /**
     * Exposed only as Refreshable.
     */
    val eventReceiver: Refreshable = eventReceiver
}
