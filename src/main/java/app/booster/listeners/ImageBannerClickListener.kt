/*
 * Handles a tap on one image banner by navigating to that banner's destination, then recording a
 * banner-click event with the banner's position in the component's list and the navigator's
 * target.
 */
package app.booster.listeners

import android.view.View
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.component.ImageBannerComponent
import com.zenvitec.booster.internal.feature.component.ImageBanners
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey

internal class ImageBannerClickListener(
    private val banners: ImageBanners,
    private val component: CampaignComponent,
    private val item: ImageBannerComponent.ImageBanner
) : View.OnClickListener {
    override fun onClick(v: View?) {
        banners.activityNavigator.navigate(
            banners.context,
            ImageBanners.BannerDestinationLookup(item)
        )
        // Runs after navigate; index comes from indexOf, so it is -1 if item is not among the
        // component's items, and component must be an ImageBannerComponent.
        UserEventTracker.track(
            UserEventType.BANNER_ITEM_CLICK,
            mapOf(
                UserEventValueKey.INDEX to (component as ImageBannerComponent).items.indexOf(
                    item
                ),
                UserEventValueKey.TARGET to banners.activityNavigator.getTarget(
                    ImageBanners.BannerDestinationLookupAlt(item)
                )
            )
        )
    }
}
