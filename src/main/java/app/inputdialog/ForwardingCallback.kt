/*
 * Wraps a single target and implements several callback interfaces. Each method casts target to
 * its own type, so an instance works only through the method that matches what it was built with.
 * Each method either acts on that target or forwards to it: text updates, an error fallback, a
 * two-argument bridge, pull-to-refresh, session release and scroll changes.
 */
package app.inputdialog

import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity
import com.dordavel.channel.plugin.android.util.HeightProcessor
import rx.functions.Func2
import e2.h_2
import io.channel.plugin.android.feature.lounge.screens.home.HomeScreenView
import t.P_2
import android.graphics.drawable.ColorDrawable
import show.grip.presentation.inputtext.inputqna.QnAInputViewModel

class ForwardingCallback(
    val target: Any?
) : io.reactivex.rxjava3.functions.Consumer<Any?>, io.reactivex.rxjava3.functions.Function<Any?, Any?>,
    Func2<Any?, Any?, Any?>, NestedScrollView.OnScrollChangeListener,
    SwipeRefreshLayout.OnRefreshListener, I1.b_2.c_2 {

    /**
     * A null CharSequence is stored as an empty string, so answerText never receives null from
     * here.
     */
    override fun accept(value: Any?) {
        (this.target as QnAInputViewModel.QnAInputStreams).answerText.accept(
            (value as CharSequence?)?.toString() ?: ""
        )
    }

    /**
     * Logs the throwable with target as the url and returns a ColorDrawable of color 0, which is
     * fully transparent, as the replacement value.
     */
    override fun apply(value: Any?): Any {
        (value as Throwable).also { t ->
            kN.a_2.a.k("ChatItemViewModelMessage")
            kN.a_2.a.b("url=" + (this.target as String) + " throwable=" + t)
        }
        return ColorDrawable(0)
    }

    override fun call(t1: Any?, t2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return HeightProcessor.d(this.target as Function2<Any?, Any?, Any?>, t1, t2)
    }

    override fun onRefresh() {
        this.target as ExternalPointExchangeActivity
        with(this.target) {
            binding.webView.reload()
            // The spinner is cleared right after the reload starts, so the indicator does not wait
            // for the page to finish loading.
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun c(completer: I1.b_2.a_2): String {
        val session = this.target as P_2
        // Checking n and setting it under the lock on session.a keeps two callers from both
        // finding it unset.
        synchronized(session.a) {
            h_2.f("Release completer expected to be null", session.n == null)
            session.n = completer
            return "Release[session=" + session + "]"
        }
    }

    override fun onScrollChange(p0: NestedScrollView?, p1: Int, p2: Int, p3: Int, p4: Int) {
        HomeScreenView.b(target as HomeScreenView, p0, p1, p2, p3, p4)
    }
}
