package rankingitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import show.grip.R

/**
 * The seller ranking's row below the top ten (low_ranking_item_view) over a [RankingItemViewModel]: a tap on the profile image
 * opens the seller's live, one on the row the seller's page.
 */
class RankingItemView(parent: ViewGroup) :
    ViewDataBinding(null, LayoutInflater.from(parent.context).inflate(R.layout.low_ranking_item_view, parent, false), 0) {

    private val views = RankingRowViews(root)
    private var model: RankingItemViewModel? = null
    private var dirty = false

    init {
        setRootTag(root)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        model = variable as? RankingItemViewModel ?: return false
        dirty = true
        requestRebind()
        return true
    }

    override fun executeBindings() {
        dirty = false
        val item = model ?: return
        views.bind(
            item.getRank(), item.profileUrl, item.isLive, item.userName, item.categoryName, item.sellerIcon,
            item.benefitText, item.hasBenefit(), item.changeIcon, item.changeText, item.changeColor, item.hasChange(),
            item::clickSeller, item::clickProfile,
        )
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, field: Any?, fieldId: Int): Boolean = false
}
