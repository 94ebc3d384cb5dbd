/*
 * Adapts ItemWidthLambda to a grid's span callback by looking up the product at the given index
 * and forwarding the scope, the index and that product.
 */
package app.compose2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import app.domain.ProductDomain

class ItemsIndexedInvoker(
    widthFunction: ItemWidthLambda,
    items: List<*>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    val widthFunction: Function3<LazyGridItemSpanScope, Int, ProductDomain, GridItemSpan> = widthFunction
    val items: List<*> = items

    /**
     * An index outside items, or an element that is not a ProductDomain, throws here.
     */
    override fun invoke(p1: LazyGridItemSpanScope, p2: Int): GridItemSpan =
        widthFunction.invoke(
            p1,
            p2,
            items.get(p2) as ProductDomain,
        )
}
