/*
 * Inflates the event_catch_view layout as a WebpCouponBinding and binds it to a ProgressSource
 * stub, with the coupon flag on and the event flag off. After executePendingBindings it checks
 * that both the webp view and the root stay visible in that state.
 */
package app.ui.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import app.ui.contract.ProgressSource
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.R
import show.grip.presentation.shared.view.ImmediateCouponView
import show.grip.presentation.shared.view.RandomEventAppearView

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CouponBinding2Test {

    /**
     * Each getter builds a new LiveData on every call, so the binding sees only these initial
     * values. The coupon flag is true, the event flag false and the margin 0. There is no coupon,
     * no event info and no webp resource.
     */
    private class State : ProgressSource {
        override fun getCouponFlag() = MutableLiveData(true)
        override fun getEventInfo() = MediatorLiveData<RandomEventAppearView.EventInfo>()
        override fun themeEvents(): Relay<Any> = PublishRelay.create()
        override fun getWebpResId() = MutableLiveData<Int>()
        override fun getAnimationEndEvents(): Relay<Any> = PublishRelay.create()
        override fun getCoupon() = MutableLiveData<ImmediateCouponView.Coupon>()
        override fun getEventFlag() = MutableLiveData(false)
        override fun getEventHorizontalMargin() = MutableLiveData(0)
    }

    @Test
    fun theOverlayStaysShownWhileTheCouponFlagIsSetWithoutAnEvent() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Grip)
        // The explicit type argument fixes which binding class the result is cast to.
        val binding = DataBindingUtil.inflate<WebpCouponBinding>(LayoutInflater.from(context), R.layout.event_catch_view, null, false)

        binding.setViewModel(State())
        // Flushes the pending bindings synchronously, so visibility reflects State's values before
        // the asserts.
        binding.executePendingBindings()

        assertEquals(View.VISIBLE, binding.webpView.visibility)
        assertEquals(View.VISIBLE, binding.root.visibility)
    }
}
