package rankingitem

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding6.ImageViewBindings
import app.binding6.ViewBindingAdapter
import co.dalleno.common.ui.model.ImageType
import show.grip.R

/**
 * The views of a seller ranking row (high_ranking_item_view and low_ranking_item_view share them): rank, profile
 * image with its live mark, name, category, grade icon, benefit and rank change.
 */
internal class RankingRowViews(private val root: View) {
    private val rank: TextView = root.findViewById(R.id.rankingRank)
    private val profile: ImageView = root.findViewById(R.id.rankingProfile)
    private val live: View = root.findViewById(R.id.rankingLive)
    private val name: TextView = root.findViewById(R.id.rankingName)
    private val category: TextView = root.findViewById(R.id.rankingCategory)
    private val grade: ImageView = root.findViewById(R.id.rankingGrade)
    private val benefit: TextView = root.findViewById(R.id.rankingBenefit)
    private val changeIcon: ImageView = root.findViewById(R.id.rankingChangeIcon)
    private val changeText: TextView = root.findViewById(R.id.rankingChangeText)

    /** A tap on the profile image goes to [onProfile] (the row models' clickSeller: the seller's live), one on the row to [onRow] (clickProfile: the seller's page). */
    fun bind(
        rankText: String, profileUrl: String?, isLive: Boolean, userName: String, categoryName: String?, gradeIcon: Drawable?,
        benefitText: String, hasBenefit: Boolean, icon: Drawable?, text: String, color: Int, hasChange: Boolean,
        onProfile: () -> Unit, onRow: () -> Unit,
    ) {
        rank.text = rankText
        ImageViewBindings.loadImage(profile, profileUrl, ImageType.F_W130_H130, false, true)
        ViewBindingAdapter.setVisibleFlag(live, isLive)
        name.text = userName
        category.text = categoryName
        grade.setImageDrawable(gradeIcon)
        benefit.text = benefitText
        ViewBindingAdapter.setVisibleFlag(benefit, hasBenefit)
        changeIcon.setImageDrawable(icon)
        changeText.text = text
        changeText.setTextColor(color)
        ViewBindingAdapter.setVisibleFlag(changeIcon, hasChange)
        ViewBindingAdapter.setVisibleFlag(changeText, hasChange)
        profile.setOnClickListener { onProfile() }
        root.setOnClickListener { onRow() }
    }
}
