/*
 * Bundles unrelated single-method callbacks in one class with no shared state between them. The
 * toggle listener sets AppState.enabled, the View predicate picks out NestedSwipeRefreshLayout,
 * the extractor factory yields a single ContainerExtractor, and the companion holds static
 * size-sum and StringBuilder helpers.
 */
package app.util.callbacks

import analytics.AnalyticsListener
import android.util.Pair
import android.view.View
import androidx.datastore.preferences.protobuf.k_2
import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout
import com.google.android.gms.internal.firebase_auth_api.zzagl
import rx.functions.Func2
import container.ContainerExtractor
import extractor.Extractor
import extractor.ExtractorsFactory
import functions.Predicate
import state.AppState
import toggle.ToggleController
import util.ListenerSet

class MiscCallbacks : ExtractorsFactory, ListenerSet.Event<AnalyticsListener>, ToggleController.Listener,
    Predicate<View>, Func2<Int, Int, Pair<Int, Int>> {

    override fun test(view: View): Boolean {
        return view is NestedSwipeRefreshLayout
    }


    override fun createExtractors(): kotlin.Array<Extractor> {
        // Builds a new array and extractor on each call, so no extractor is shared between
        // callers.
        return kotlin.arrayOf(ContainerExtractor())
    }


    override fun onToggle(enabled: Boolean) {
        // A false toggle never clears AppState.enabled here, so once it is set to true this method
        // cannot turn it off.
        if (enabled) {
            AppState.enabled = true
        } else {
            // Only makes sure AppState is initialised.
            AppState
        }
    }


    override fun call(first: Int, second: Int): Pair<Int, Int> {
        return Pair(first, second)
    }


    override fun invoke(listener: AnalyticsListener) {
        // Nothing to notify.
    }


companion object {
    @JvmStatic
    fun computeSize3(a0: Int, a1: Int, a2: Int): Int {
        return zzagl.zzA(a0) + a1 + a2
    }

    @JvmStatic
    fun computeSize4(a0: Int, a1: Int, a2: Int, a3: Int): Int {
        return k_2.w(a0) + a1 + a2 + a3
    }

    @JvmStatic
    fun appendWithFlag(first: String, second: String, third: String, builder: StringBuilder, flag: Boolean) {
        builder.append(first)
        builder.append(second)
        // The Boolean is appended as text between second and third, so "a", "b", "c" with true
        // gives "abtruec".
        builder.append(flag)
        builder.append(third)
    }

    @JvmStatic
    fun appendLists(first: String, second: String, builder: StringBuilder, list: List<*>, otherList: List<*>) {
        builder.append(first)
        builder.append(list)
        builder.append(second)
        builder.append(otherList)
    }

}
}
