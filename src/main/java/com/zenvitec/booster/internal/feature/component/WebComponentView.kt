/*
 * Shows a WebComponent's url in an embedded WebView sized by the component. The init block
 * configures clients and settings once per view: JavaScript and DOM storage on, no caching, and
 * pages zoomed out to fit the screen width. renderView then checks the component type, converts
 * width and height into layout sizes, and loads the url.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.WebComponent
import com.zenvitec.booster.internal.library.ui.toPxInt

internal class WebComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr), ComponentView {
    init {
        webChromeClient = WebChromeClient()
        webViewClient = WebViewClient()
        settings.apply {
            loadWithOverviewMode = true
            useWideViewPort = true
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            domStorageEnabled = true
            // http content is never loaded inside https pages.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
    }
    override fun renderView(
        component: CampaignComponent,
        layoutParams: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?) {
        if (component !is WebComponent) {
            throw Exception("WebComponentView needs WebComponent")
        }

        // Only the exact string "100%" gives MATCH_PARENT; anything else is parsed as a dp
        // integer, so "320" becomes 320dp in pixels and "50%" throws NumberFormatException.
        layoutParams?.width = if (component.width == "100%") {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            component.width.toInt().toPxInt(context)
        }

        layoutParams?.height = if (component.height == "100%") {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            component.height.toInt().toPxInt(context)
        }

        // With null layoutParams the computed sizes are discarded and the view keeps its current
        // params.
        layoutParams?.let { this.layoutParams = it }

        this.loadUrl(component.url)
    }
}
