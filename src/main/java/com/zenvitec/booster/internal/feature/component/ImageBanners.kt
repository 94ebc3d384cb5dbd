/*
 * Renders a campaign's image banners as a vertical stack of rounded images, each clickable, and
 * logs a show event for each banner the first time it is fully visible after a scroll. renderView
 * clears earlier children and scroll listeners, then inflates one item per banner, loads its
 * image, sets its click listener and registers a per-banner scroll listener that is also kept in
 * renderedScrollListeners. Attach and detach re-register or remove the stored listeners on the
 * tree observer. A listener that reports removes itself from both the observer and the list, so
 * each banner reports at most once per render.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import app.booster.listeners.ImageBannerClickListener
import com.zenvitec.booster.databinding.BstImageBannerItemBinding
import com.zenvitec.booster.external.WelveVia
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import com.zenvitec.booster.internal.library.ui.isViewFullyVisible
import com.zenvitec.booster.internal.library.ui.toPxInt
import javax.inject.Inject

internal class ImageBanners @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attributeSet, defStyleAttr),
    ComponentView {
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var activityNavigator: ActivityNavigator

    /**
     * Listeners whose banner has not been reported yet; kept so a re-render or detach can remove
     * them and an attach can register them again.
     */
    private val renderedScrollListeners = arrayListOf<ViewTreeObserver.OnScrollChangedListener>()

    init {
        // 16dp of space below the whole stack, converted to pixels for the screen density.
        setPadding(0, 0, 0, 16.toPxInt(context))
    }

    override fun renderView(
        component: CampaignComponent,
        layoutParams: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?,
    ) {
        // Any other component type fails at once with an exception.
        if (component !is ImageBannerComponent) throw Exception("ImageBanners needs ImageBannerComponent")
        // Fills imageLoader and activityNavigator; this must run before either is used below.
        WelveVia.welveViaComponent.inject(this)
        removeAllViews()

        // Drops listeners from an earlier render so banners that are no longer shown cannot
        // report.
        renderedScrollListeners.forEach { viewTreeObserver.removeOnScrollChangedListener(it) }
        renderedScrollListeners.clear()

        orientation = VERTICAL

        // An empty item list hides the whole component; a later render with items shows it again.
        if (component.items.isEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // Inflating with this layout as parent but attachToRoot false gives each root LinearLayout
        // params, which the margin cast relies on; the view is added by hand at the end.
        component.items.forEach { banner ->
            val binding =
                BstImageBannerItemBinding.inflate(
                    LayoutInflater.from(context),
                    this,
                    false,
                )

            // Corner radius is 12dp in pixels.
            imageLoader.loadImageWithRoundCorner(
                binding.root,
                banner.imageUrl,
                12.toPxInt(context),
            )

            (binding.root.layoutParams as LayoutParams).bottomMargin = 8.toPxInt(context)
            binding.root.setOnClickListener(ImageBannerClickListener(this, component, banner))

            // Reports the banner as shown once it becomes fully visible while scrolling
            val scrollListener =
                BannerScrollListener(
                    binding = binding,
                    component = component,
                    banner = banner,
                    banners = this,
                )
            // Stored before registration so that a detach or re-render can find it and remove it.
            renderedScrollListeners.add(scrollListener)
            // Registered on this layout's tree observer, which reports scrolls anywhere in the
            // window, not only within this layout.
            viewTreeObserver.addOnScrollChangedListener(scrollListener)

            addView(binding.root)
        }
    }

    /**
     * Removing first keeps a listener that is already registered from being added twice.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        renderedScrollListeners.forEach {
            viewTreeObserver.removeOnScrollChangedListener(it)
            viewTreeObserver.addOnScrollChangedListener(it)
        }
    }

    override fun onDetachedFromWindow() {
        // Listeners stay in the list, so a later attach registers them again.
        renderedScrollListeners.forEach { viewTreeObserver.removeOnScrollChangedListener(it) }
        super.onDetachedFromWindow()
    }

    class BannerDestinationLookup(private val banner: ImageBannerComponent.ImageBanner) :
        Function1<Any?, String?> {
        override fun invoke(key: Any?): String? {
            return banner.destinationMap[key as String]
        }
    }

    class BannerDestinationLookupAlt(private val banner: ImageBannerComponent.ImageBanner) :
        Function1<Any?, String?> {
        override fun invoke(key: Any?): String? {
            return banner.destinationMap[key as String]
        }
    }

    companion object {
        const val defaultIndex = 0
    }

    private class BannerScrollListener(
        private val binding: BstImageBannerItemBinding,
        private val component: CampaignComponent,
        private val banner: ImageBannerComponent.ImageBanner,
        private val banners: ImageBanners,
    ) : ViewTreeObserver.OnScrollChangedListener {
        override fun onScrollChanged() {
            // Checked on every scroll event; nothing is reported while the banner is only partly
            // visible.
            if (binding.root.isViewFullyVisible()) {
                val eventType = UserEventType.BANNER_ITEM_SHOW

                UserEventTracker.track(
                    eventType,
                    mapOf(
                        UserEventValueKey.INDEX to (component as ImageBannerComponent).items.indexOf(banner),
                        UserEventValueKey.TARGET to
                            banners.activityNavigator.getTarget(BannerDestinationLookupAlt(banner)),
                    ),
                )

                // Removal from both the observer and the list makes this a one-time report that a
                // later attach does not re-register.
                banners.viewTreeObserver.removeOnScrollChangedListener(this)
                banners.renderedScrollListeners.remove(this)
            }
        }
    }
}
