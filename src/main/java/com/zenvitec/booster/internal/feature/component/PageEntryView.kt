/*
 * Shows a campaign page entry as a row with a label, a title and an icon, and opens the entry's
 * target when tapped. The layout is inflated into this view once, at construction. renderView
 * checks the component type, injects imageLoader and activityNavigator, fills in the texts, loads
 * the icon and sets the click handler. On a tap, the navigator gets a key lookup that
 * PageEntryFieldLookup answers from the component's destination, campaignId and deepLink.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.databinding.BstPageEntryViewBinding
import com.zenvitec.booster.external.WelveVia
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.PageEntryViewComponent
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import javax.inject.Inject

internal class PageEntryView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr),
    ComponentView {
    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    /**
     * Inflated and attached once, so each render only updates the same child views.
     */
    private val binding =
        BstPageEntryViewBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)

    override fun renderView(
        component: CampaignComponent,
        layoutParams: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?,
    ) {
        if (component !is PageEntryViewComponent) throw Exception("PageEntryView needs PageEntryViewComponent")
        // Replaces the view's layout params only when the caller passes some; null keeps the
        // current ones.
        layoutParams?.let { this.layoutParams = it }
        // Must come before imageLoader and activityNavigator are used below.
        WelveVia.welveViaComponent.inject(this)
        binding.campaignLabelTextView.text = component.label
        // An empty label takes the label view out of the layout.
        if (component.label.isEmpty()) {
            binding.campaignLabelTextView.visibility = GONE
        }
        binding.campaignNameTextView.text = component.title

        imageLoader.loadImage(binding.iconImageView, component.iconUrl)

        // A tap opens the entry's target, looked up by deeplink, campaignId and destination.
        binding.root.setOnClickListener {
            // The lookup is built on each tap and reads the component's fields at that moment.
            val lookup = PageEntryFieldLookup(component)
            activityNavigator.navigate(context, { key: String -> lookup(key) as String? })
        }
    }

    class PageEntryFieldLookup(private val component: CampaignComponent) :
        Function1<Any?, Any?> {
        override fun invoke(key: Any?): Any? {
            // A null key or any key other than the three listed returns null; for example,
            // "campaignId" returns the component's campaignId.
            return when (key as String?) {
                "destination" -> (component as PageEntryViewComponent).destination
                "campaignId" -> (component as PageEntryViewComponent).campaignId
                "deeplink" -> (component as PageEntryViewComponent).deepLink
                else -> null
            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
