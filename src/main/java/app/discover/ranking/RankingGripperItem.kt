package app.discover.ranking

import adapter.BindingModelListAdapter.BindingModel
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import app.menu.MenuItem2
import show.grip.domain.model.GripperEntry

/**
 * A seller of a Discover ranking: rank, name, profile image, category, live mark and benefit; a tap calls [onClick].
 * Its model is what the ranking's seller card (ItemCardBinding3) binds.
 */
class RankingGripperItem(
    val rank: Int,
    val entry: GripperEntry,
    val onClick: () -> Unit,
) : BindingModel<MenuItem2> {

    private val card = object : MenuItem2 {
        override fun getTitle(): String = entry.benefit.orEmpty()

        override fun isSelected(): Boolean = entry.live

        override fun getSubtitle(): String = entry.categoryName.orEmpty()

        override fun getCount(): Int = rank

        override fun getUrl(): String = entry.userName

        // The seller grade mark is not shown here (isVisible): a blank drawable stands for it.
        override fun getIcon(): Drawable = ColorDrawable(Color.TRANSPARENT)

        override fun isVisible(): Boolean = false

        override fun isEnabled(): Boolean = !entry.benefit.isNullOrBlank()

        override fun getBadge(): String = entry.profileUrl.orEmpty()

        override fun refresh() = onClick()
    }

    override fun getModel(): MenuItem2 = card

    override val stableId: Any get() = entry.userId
}
