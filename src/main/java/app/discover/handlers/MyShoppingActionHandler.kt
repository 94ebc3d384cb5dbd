/*
 * Callback with three bodies chosen by kind. Kind 0 appends a chat item view model to the chat
 * list and requests a scroll. Kind 1 logs a product click and opens the product page with a MyTab
 * referrer. Any other kind fills a confirm dialog whose confirm action carries the UiEventObserver
 * owner, viewId and the extra string.
 */
package app.discover.handlers

import analytics.AnalyticsEvent
import analytics.AnalyticsEvent.LiveStatus
import dialog.ConfirmDialogBuilder
import app.dialogs.CancelLabel
import app.dialogs.ConfirmAction
import app.events.UiEventObserver
import app.labels.ButtonLabel
import app.labels.MessageLabel
import app.model7.ChatMessage
import shopping.ShoppingProduct
import app.texts.TitleLabel
import show.grip.domain.model.Referrer
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel

// [kind] selects which callback body runs.
class MyShoppingActionHandler(
    val kind: Int,
    val owner: Any?,
    val extra: Any?,
    val viewId: String,
) : (Any?) -> Any {
    override fun invoke(p: Any?): Any = when (kind) {
        0 -> with(owner as LiveChatViewModel) {
            val (chatItem, userId) = p as Pair<ChatMessage, String?>
            // Unlike the chat branches in the other handlers, this appends to chatItems instead of
            // removing from it, and it passes true as the creator's last argument.
            chatItems.onNext(
                chatItems.value!!.plus(
                    chatItemViewModelCreator(
                        chatItem,
                        userId!!,
                        viewId,
                        extra as List<String>,
                        textSizeMode,
                        true
                    )
                )
            )
            scrollState.onNext(Unit)
        }
        1 -> with(owner as MyShoppingViewModel) {
            val product = p as ShoppingProduct
            val screenName = "viewId.$viewId"
            val productId = product.productId
            // A product with live set is logged as ON_AIR, and any other product as OFF_AIR.
            val liveStatus = if (product.live) LiveStatus.ON_AIR else LiveStatus.OFF_AIR
            logClick(
                screenName,
                "product",
                AnalyticsEvent(productId = productId, liveStatus = liveStatus),
            )
            // The click is logged before navigation starts, and extra supplies the MyTab referrer
            // value.
            openProductPage.execute(
                product.productId,
                Referrer.MyTab(extra as String)
            )
            Unit
        }
        else -> {
            with(p as ConfirmDialogBuilder) {
                title(TitleLabel(5))
                message(MessageLabel(2))
                positiveButton(ButtonLabel(3))
                negativeButton(CancelLabel(0), false)
                onConfirm(ConfirmAction(2, owner as UiEventObserver, viewId, extra as String))
            }
            Unit
        }
    }
}
