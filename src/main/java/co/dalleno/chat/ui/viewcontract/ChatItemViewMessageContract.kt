package co.dalleno.chat.ui.viewcontract

/** What a normal chat row (chat_item_view_message) shows. */
interface ChatItemViewMessageContract {
    interface BindingModel {
        /** The message text, links included (the row makes them clickable). */
        val text: CharSequence?
    }
}
