/*
 * Adapts one pair of stored values to three callback interfaces, and each method casts `first` and
 * `second` to its own types. `accept` takes a tab index and builds a chain from the tab handler's
 * repository fetch through selector, mapping and handler stages, then subscribes an observer.
 * After that it records the tab and fires the tab-changed relay. `c` schedules a task on the
 * camera object's executor and returns a label string. `call` forwards both values and its
 * argument to `Binder7.e`.
 */
package app.mypage.listener

import I1.b_2
import Ry.a_2
import Zy.s_2
import actions.FunctionAdapter
import app.dispatch2.LambdaAdapter
import android.content.Context
import android.os.SystemClock
import com.dordavel.channel.plugin.android.store.binder.Binder7
import rx.functions.Action1
import rx.functions.Action7
import app.ui.callbacks.ActionHandler
import mappers.MapFunctionAdapter
import app.dispatch8.MappingFunction2
import selectors.FieldSelector
import show.grip.presentation.main.mypage.MyPageViewModel
import signals.RelayExtensions
import z.u_2

class CompositeActionHandler(val first: Any?, val second: Any?) :
    Py.g_2<Any?>, Action1<Any?>, b_2.c_2<Any?> {

    override fun accept(p1: Any?) {
        // The argument must be an Int; any other type, or a `first`/`second` of the wrong type,
        // throws ClassCastException.
        val tab = p1 as Int
        val tabHandler = first as MyPageViewModel.TabHandler
        val source = tabHandler.repository.fetch()
        val selector = FieldSelector(16)
        val selectorFunction = FunctionAdapter(23, selector)
        val mapped = s_2(source, selectorFunction)
        val mapping = MappingFunction2(18)
        val mappingFunction = MapFunctionAdapter(24, mapping)
        val flatMapped = Wy.j_2(mapped, mappingFunction)
        val handler = ActionHandler(2, tab, tabHandler)
        val handlerFunction = LambdaAdapter(26, handler)
        val maybe = Wy.w_2(flatMapped, handlerFunction)
        val observer = Wy.b_2(a_2.d, a_2.e, a_2.c)
        maybe.a(observer)
        val viewModel = second as MyPageViewModel
        // The observer that was just subscribed is registered with the view model's disposables,
        // tying it to that container.
        jz.a_2.a(observer, viewModel.disposables)
        // The selected index is stored only after the fetch chain is subscribed, and the relay is
        // triggered last.
        tabHandler.selectedTabIndex.setValue(tab)
        RelayExtensions.trigger(viewModel.tabChangedRelay)
    }

    override fun c(completer: b_2.a_2<Any?>): Any? {
        val cameraX = first as z.w_2
        val executor = cameraX.d
        // The timestamp is read on the calling thread before the task is queued, so the task gets
        // the scheduling time, not its start time.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        executor.execute(u_2(cameraX, second as Context, executor, completer, elapsedRealtime))
        return "CameraX initInternal"
    }

    override fun call(p1: Any?) {
        Binder7.e(first as Binder7<*, *, *, *, *, *, *>, second as Action7<*, *, *, *, *, *, *>, p1)
    }
}
