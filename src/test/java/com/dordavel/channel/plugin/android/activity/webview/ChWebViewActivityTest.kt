package com.dordavel.channel.plugin.android.activity.webview

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.R

/**
 * The chat plugin's web page screen (nothing in the build starts it yet) shows the address it is given and loads the
 * page; its close button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class ChWebViewActivityTest {

    @Test
    fun showsAndLoadsTheGivenPage() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ChWebViewActivity::class.java)
            .putExtra("url", "https://example.com/help")
        val activity = Robolectric.buildActivity(ChWebViewActivity::class.java, intent).setup().get()

        assertEquals("https://example.com/help", activity.findViewById<TextView>(R.id.ch_textWebViewUrl).text.toString())
        assertEquals("https://example.com/help", shadowOf(activity.findViewById<WebView>(R.id.ch_webView)).lastLoadedUrl)
        activity.findViewById<android.view.View>(R.id.ch_buttonWebViewBack).performClick()
        assertTrue(activity.isFinishing)
    }
}
