/*
 * Holds one row's ProductDetailBinding and the three click callbacks the adapter passes in; the
 * binding's infoLayout serves as the row's item view.
 */
package app.ui.click2

import androidx.recyclerview.widget.RecyclerView
import app.binding8.ProductDetailBinding
import recommend.domain.RecommendedContentDomain

class PopularContentViewHolder(
    val binding: ProductDetailBinding,
    val onContentClicked: (RecommendedContentDomain, Int) -> Unit,
    val onContentUserClicked: (RecommendedContentDomain, Int) -> Unit,
    val onContentProductClicked: (RecommendedContentDomain, Int) -> Unit
) : RecyclerView.ViewHolder(binding.infoLayout)
