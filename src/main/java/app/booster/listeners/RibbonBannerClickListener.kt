/*
 * On a tap, resolves the ribbon banner's fields once, records a click event with its target,
 * location and index, then navigates with the same resolver and a navigator built from the banner
 * view's context.
 */
package app.booster.listeners

import android.view.View
import com.zenvitec.booster.internal.feature.component.RibbonBannerComponent
import com.zenvitec.booster.internal.feature.component.RibbonBannerView
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.android.ActivityNavigator

internal class RibbonBannerClickListener(
    private val bannerView: RibbonBannerView,
    private val ribbonBannerComponent: RibbonBannerComponent,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val componentFieldResolver =
            RibbonBannerView.ComponentFieldResolver(ribbonBannerComponent)
        // A new navigator is made on every click; none is kept between taps.
        val activityNavigator = ActivityNavigator(bannerView.context)
        // Tracking happens before navigate, the reverse of the image banner listener.
        UserEventTracker.track(
            UserEventType.RIBBON_BANNER_CLICK,
            mapOf(
                UserEventValueKey.TARGET to activityNavigator.getTarget(
                    componentFieldResolver
                ),
                UserEventValueKey.LOCATION to ribbonBannerComponent.position.location,
                UserEventValueKey.INDEX to index
            )
        )
        activityNavigator.navigate(bannerView.context, componentFieldResolver)
    }
}
