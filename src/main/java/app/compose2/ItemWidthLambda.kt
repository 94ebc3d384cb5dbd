/*
 * Gives every product in a lazy grid a span of 3 cells. The scope, index and product are not read.
 */
package app.compose2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import app.domain.ProductDomain

class ItemWidthLambda : Function3<LazyGridItemSpanScope, Int, ProductDomain, GridItemSpan> {
    override fun invoke(
        invoke: LazyGridItemSpanScope,
        pageIndex: Int,
        product: ProductDomain,
    ): GridItemSpan {
        return GridItemSpan(3)
    }
}
