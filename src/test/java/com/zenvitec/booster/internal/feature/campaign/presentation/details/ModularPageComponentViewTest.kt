/*
 * Creates a ModularPageComponentView in a Robolectric activity and checks how it adds child views.
 * createView makes one child per component that has a view, skipping those that don't. updateView
 * then replaces the children instead of adding to them.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.app.Activity
import com.zenvitec.booster.internal.feature.campaign.domain.model.BlankComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.ModularPageComponent
import com.zenvitec.booster.internal.feature.component.BlankComponentView
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.feature.config.domain.model.WelveViaConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ModularPageComponentViewTest {
    /**
     * Uses the default config's brand theme, which both calls need.
     */
    private val theme = WelveViaConfig.getDefault().brandColorTheme
    /**
     * A listener that ignores every action, since nothing here is clicked.
     */
    private val noAction = ComponentView.ActionListener { }

    @Test
    fun updateReplacesThePageAndLeavesOutComponentsWithoutAView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ModularPageComponentView(activity)
        // An anonymous CampaignComponent has no matching view type.
        val unknown = object : CampaignComponent {}

        view.createView(ModularPageComponent(listOf(BlankComponent(8), unknown), emptyList()), noAction, theme)
        // Only the BlankComponent produces a child; the unknown component is left out.
        assertEquals(1, view.childCount)

        view.updateView(ModularPageComponent(listOf(BlankComponent(8), BlankComponent(16)), emptyList()), noAction, theme)
        // Two children, not three, so the update replaced the earlier child rather than appending
        // to it.
        assertEquals(2, view.childCount)
        assertTrue((0 until view.childCount).all { view.getChildAt(it) is BlankComponentView })
    }
}
