/*
 * Binders that draw each store item type as one TextView line for a MultiTypeAdapter, plus the
 * product search grid setup and a helper for the pull-to-refresh spinner offset.
 */
package binder

import adapter.ItemBinder
import adapter.MultiTypeAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import item.LiveItem
import item.MoreItem
import item.ProductItem
import item.ReviewItem
import item.StoreCategoryItem
import item.StoreEmptyItem
import item.StoreNoticeItem
import item.StoreProfileItem
import show.grip.R
import show.grip.presentation.shared.widget.recyclerview.AnimationRecyclerView

/** One of the store's replays (a live's recording). */
data class ReplayItem(val contentId: String, val title: String)

/** Shows an item as one line of text. */
open class TextItemBinder<T>(private val text: (View, T) -> CharSequence) : ItemBinder<T> {
    /**
     * Every row is a bare TextView made with the parent's context; bind casts the view back to
     * TextView, so it must only get views made by this create.
     */
    override fun create(parent: ViewGroup): View = TextView(parent.context)

    override fun bind(view: View, item: T) {
        (view as TextView).text = text(view, item)
    }
}

/**
 * Each object fixes the text for one item type; only the more binders use the view, to reach
 * string resources.
 */
object StoreProfileItemBinder : TextItemBinder<StoreProfileItem>({ _, item -> item.name })
object StoreNoticeItemBinder : TextItemBinder<StoreNoticeItem>({ _, item -> item.text })
object StoreCategoryItemBinder : TextItemBinder<StoreCategoryItem>({ _, item -> item.name })
object StoreEmptyItemBinder : TextItemBinder<StoreEmptyItem>({ _, item -> item.message })
object LiveItemBinder : TextItemBinder<LiveItem>({ _, item -> item.title })
/**
 * The product line is the title and the price with a space between, e.g. title Cap and price 9900
 * give "Cap 9900".
 */
object ProductItemBinder : TextItemBinder<ProductItem>({ _, item -> "${item.title} ${item.price}" }) {
    override fun bind(view: View, item: ProductItem) {
        super.bind(view, item)
        // Recycled views keep old listeners, so the listener is set on every bind; a product with
        // no onClick sets null and clears the previous row's listener.
        view.setOnClickListener(item.onClick?.let { onClick -> View.OnClickListener { onClick() } })
    }
}
/**
 * The average comes first, then the count in parentheses, e.g. 4.5 and 12 give "4.5 (12)".
 */
object ReviewItemBinder : TextItemBinder<ReviewItem>({ _, item -> "${item.average} (${item.count})" })
object ReplayItemBinder : TextItemBinder<ReplayItem>({ _, item -> item.title })
/**
 * All three show the same R.string.more text and ignore the item.
 */
object LiveMoreItemBinder : TextItemBinder<MoreItem>({ view, _ -> view.context.getString(R.string.more) })
object ProductMoreItemBinder : TextItemBinder<MoreItem>({ view, _ -> view.context.getString(R.string.more) })
object ReplayMoreItemBinder : TextItemBinder<MoreItem>({ view, _ -> view.context.getString(R.string.more) })

/** The store list's row animations (the list runs none of its own). */
class AnimationProvider : AnimationRecyclerView.AnimationProvider

/** The store's product search results: two products a row. */
fun setupProductSearchResultView(view: RecyclerView) {
    // A span count of 2 puts two products on each row; an odd count leaves one product alone on
    // the last row.
    view.layoutManager = GridLayoutManager(view.context, 2)
    // Only ProductItem gets a binder here, drawn by ProductItemBinder with its click listener.
    view.adapter = MultiTypeAdapter().apply { register(ProductItem::class.java, ProductItemBinder) }
}

/** Where the pull-to-refresh spinner starts and ends, in pixels from the top. */
fun SwipeRefreshLayout.setRefreshOffset(start: Int, end: Int) = setProgressViewOffset(false, start, end)
