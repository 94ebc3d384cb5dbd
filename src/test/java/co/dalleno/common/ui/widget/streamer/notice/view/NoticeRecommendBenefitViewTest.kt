/*
 * Builds a NoticeRecommendBenefitView under Robolectric with the app theme and checks that
 * getBenefitModel returns a model equal to the one given to setBenefitModel.
 */
package co.dalleno.common.ui.widget.streamer.notice.view

import android.app.Application
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import benefitmodel.BenefitModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoticeRecommendBenefitViewTest {

    /** The notice form reads back the model it set, as its two-way binding does. */
    @Test
    fun theReportedBenefitModelIsTheOneSet() {
        // Wrapped in Theme_Grip because the plain application context has no app theme for the
        // view's attributes to resolve against.
        val view = NoticeRecommendBenefitView(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Grip))
        val model = BenefitModel(selectedIndex = 2, options = listOf("Free delivery", "Gift"))

        view.setBenefitModel(model)

        assertEquals(model, view.getBenefitModel())
    }
}
