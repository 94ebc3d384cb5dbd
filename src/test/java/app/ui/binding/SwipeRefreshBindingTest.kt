/*
 * Binds a proxied HeaderViewModel to SwipeRefreshBinding, then fires the binding's refresh
 * callback. It checks that exactly one model action, onRefresh, results.
 */
package app.ui.binding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import app.ui.contract.HeaderViewModel
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SwipeRefreshBindingTest {

    @Test
    fun aPullToRefreshAsksTheViewModelToRefresh() {
        // The model answers its values with empty live data and records each action it is asked for.
        val actions = mutableListOf<String>()
        // Only methods declared to return LiveData get data. Every other method is recorded in
        // actions and answers null.
        val model = Proxy.newProxyInstance(HeaderViewModel::class.java.classLoader, arrayOf(HeaderViewModel::class.java)) { _, method, _ ->
            if (method.returnType == LiveData::class.java) MutableLiveData<Any>() else null.also { actions += method.name }
        } as HeaderViewModel
        val binding = DataBindingUtil.inflate<SwipeRefreshBinding>(
            LayoutInflater.from(ApplicationProvider.getApplicationContext()), R.layout.headered_content_grid_view, null, false,
        )
        binding.setVariable(7, model)
        // If binding called any method that does not return LiveData, it would already appear in
        // actions here and break the final equality.
        binding.executePendingBindings()

        // Calls the listener directly instead of simulating a swipe gesture.
        binding.callback.onRefresh()

        assertEquals(listOf("onRefresh"), actions)
    }
}
