package co.dalleno.chat.ui.viewcontract

/** What a purchase-badge chat row (chat_special_item_view_message) shows beside its diamond. */
interface ChatSpecialItemViewMessageContract {
    interface BindingModel {
        val text: CharSequence?
    }
}
