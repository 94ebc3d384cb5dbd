/*
 * Renders a BoxedInformationListComponent as a title above a vertical list of BoxedInformationView
 * rows. The title view and the item container are created and added to the layout while the
 * properties initialise, and the container is constrained below the title. renderView then sets
 * the title text and the supportive text colour, and rebuilds the rows from the component's items.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationListComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.buzzresource.R

internal class BoxedInformationListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ComponentView {
    /**
     * Declared before itemContainer because property initialisers run in order, and the
     * container's constraint reads titleView.id.
     */
    private val titleView: TextView =
        TextView(context, attrs, 0, R.style.zenvitec_text_size_14_regular).apply {
            // A generated id lets the item container's topToBottom constraint refer to this view.
            id = generateViewId()
            addView(
                this,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ).apply {
                    topToTop = this@BoxedInformationListView.id
                }
            )
        }

    private val itemContainer = LinearLayout(context).apply {
        id = generateViewId()
        orientation = LinearLayout.VERTICAL
        this@BoxedInformationListView.addView(
            this,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                leftToLeft = this@BoxedInformationListView.id
                topToBottom = titleView.id
                rightToRight = this@BoxedInformationListView.id
            },
        )
    }

    override fun renderView(
        component: CampaignComponent,
        layoutParams: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?
    ) {
        // Any other component type is rejected with an exception before any view is changed.
        if (component !is BoxedInformationListComponent) {
            throw Exception("BoxedInformationListView needs BoxedInformationListComponent")
        }
        // Null layout params leave the current params as they are.
        layoutParams?.let { this.layoutParams = it }
        titleView.apply {
            text = component.title
            setTextColor(ContextCompat.getColor(context, com.zenvitec.booster.R.color.bst_text_supportive))
        }

        // One params instance is passed to every row rendered below.
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )

        // Clearing first makes renderView repeatable: rendering the same list twice yields one set
        // of rows, and an empty item list leaves the container empty under the title.
        itemContainer.removeAllViews()
        component.items.forEach { item ->
            val itemView = BoxedInformationView(context)
            itemView.renderView(item, lp, brandColorTheme)
            itemContainer.addView(itemView)
        }
    }
}
