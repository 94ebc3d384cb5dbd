/*
 * Sends a single callback value to one of seven UI actions chosen by kind, with target supplying
 * the fragment, presenter or view model to act on. Each branch casts value and target unchecked to
 * the types it needs, so pairing a kind with the wrong objects throws ClassCastException. Most
 * branches return Unit, but kind 3 returns whatever resetLayout returns and kind 5 returns a list
 * of item view models, one for each product.
 */
package app.ui.callbacks2

import app.streaming.StreamState
import app.ui.binding.StreamerViewBinding2
import app.model7.ProductEntry
import app.live.adapter.LambdaAdapter
import app.navigation.route.Destination
import app.binding6.ListenerMarkerP
import app.longclick.LongClickListenerMarker
import app.visibility.VisibilityListenerMarker
import app.handlers.HandlerWrapper
import app.callbacks.CommentListPresenter
import app.listeners.ReceiverAdapter7
import analytics.AnalyticsEvent
import analytics.LogEvent
import show.grip.presentation.galnoto.GalnoToViewModel
import app.common2.ListStyle
import app.feed.items.ProductItemViewModel
import app.feed.items.ProductListItem
import app.user.navigation.FilterMapper
import android.widget.OverScroller
import co.dalleno.category.home.ui.view.fragment.CategoryHomeFragment
import show.grip.presentation.contenttag.ContentTagFragment
import show.grip.presentation.gameresult.ox.OxResultFragment
import show.grip.presentation.productexhibition.ProductExhibitionViewModel
import show.grip.presentation.shared.widget.miniplayer.MinifyLayout

class UiCallback(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val categoryId = value as Long
                val fragment = target as CategoryHomeFragment
                // Navigation runs before the analytics event is logged, so if navigation throws,
                // nothing is logged.
                fragment.navigateToCategory(Destination.ContentTag, categoryId)
                fragment.viewModel.eventLogger.logAnalyticsEvent(
                    LogEvent(
                        "category",
                        "theme",
                        "content.tag",
                        AnalyticsEvent(categoryId)
                    )
                )
                Unit
            }
            1 -> {
                val shouldPlay = value as Boolean
                // A false value does nothing. Because player is nullable, a true value with no
                // player is also ignored.
                if (shouldPlay) {
                    (target as OxResultFragment).player?.start()
                }
                Unit
            }
            2 -> {
                val state = value as StreamState
                // A null target skips the update. A non-null target must also be a
                // ReceiverAdapter7 whose own target is a StreamerViewBinding2, or the casts throw.
                val presenter = target as CommentListPresenter?
                if (presenter != null) {
                    val receiverAdapter = presenter as ReceiverAdapter7
                    val streamerBinding = receiverAdapter.target as StreamerViewBinding2
                    streamerBinding.streamStateListener?.onStreamStateChanged(state)
                }
                Unit
            }
            3 -> {
                val scroller = value as OverScroller
                val layout = target as MinifyLayout
                // The result of resetLayout is returned as it is, not replaced with Unit.
                MinifyLayout.resetLayout(layout, scroller)
            }
            4 -> {
                val viewModel = target as GalnoToViewModel
                viewModel.disposables.clear()
                Unit
            }
            5 -> {
                // value must be a Pair of a product list and a ListStyle. Every product is built
                // with that same style, and the output keeps the list's order and size.
                val pair = value as Pair<*, *>
                val products = pair.first as List<ProductEntry>
                val style = pair.second as ListStyle
                products.map { product ->
                    val exhibitionViewModel = (target as ProductExhibitionViewModel.ContentState).outer
                    // Any style other than GRID or LIST throws NoWhenBranchMatchedException.
                    when (style) {
                        ListStyle.GRID -> {
                            // Grid items get click, long-click and visibility handlers, with
                            // favorites disabled and no presenter. List items get only click and
                            // visibility handlers.
                            val onClickListenerMarker =
                                HandlerWrapper(ListenerMarkerP(exhibitionViewModel, 4))
                            val onLongClickListenerMarker =
                                HandlerWrapper(LongClickListenerMarker(exhibitionViewModel, 1))
                            val filterMapper = FilterMapper(7)
                            ProductItemViewModel(
                                productItem = product,
                                presenter = null,
                                favoriteEnabled = false,
                                itemClickHandler = onClickListenerMarker,
                                itemLongClickHandler = onLongClickListenerMarker,
                                itemVisibilityHandler = filterMapper
                            )
                        }
                        ListStyle.LIST -> {
                            val adapter = LambdaAdapter(exhibitionViewModel, 6)
                            val clickHandler = HandlerWrapper(adapter)
                            val visibilityHandler =
                                HandlerWrapper(
                                    VisibilityListenerMarker(exhibitionViewModel, 27)
                                )
                            ProductListItem(
                                itemData = product,
                                clickHandler = clickHandler,
                                visibilityHandler = visibilityHandler
                            )
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            else -> {
                // The default branch covers every kind outside 0 to 5, negatives included. It logs
                // the fragment's own category id first and then passes the name to the title-image
                // handler.
                val categoryName = value as String
                val fragment = target as ContentTagFragment
                val categoryId = fragment.categoryId
                fragment.eventLogger.logAnalyticsEvent(
                    LogEvent(
                        "content.tag",
                        "top",
                        "title_image",
                        AnalyticsEvent(categoryId)
                    )
                )
                fragment.titleImageHandler.onTitleImageClick(categoryName)
                Unit
            }
        }
    }
}
