/*
 * Passes a message that is not JSON to WelveViaJavaScriptInterface.postMessage and checks that it
 * leads to no activity being started.
 */
package com.zenvitec.booster.external

import android.app.Activity
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WelveViaJavaScriptInterfaceTest {
    @Test
    fun aMessageThatIsNotJsonIsDropped() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        WelveViaJavaScriptInterface(activity).postMessage("showHome")

        // nextStartedActivity is null only if nothing called startActivity on this activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
