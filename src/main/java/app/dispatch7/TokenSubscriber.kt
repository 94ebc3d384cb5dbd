/*
 * Stores two untyped values whose meaning depends on which interface method is called. call passes
 * both, together with its argument, to a static helper. accept starts a user load that is
 * flattened into a completable tied to a view model. apply turns an error into a (token, userId)
 * pair.
 */
package app.dispatch7

import app.config2.FunctionDispatcher
import app.dispatch3.ActionLambda
import app.feed.items.UserCardViewModel
import app.model7.UserWithContentAndUsersEntry
import app.profile.actions.GalnoToPhaseMapper
import com.dordavel.channel.plugin.android.store.binder.Binder8
import rx.functions.Action1
import rx.functions.Action8
import functions.Consumer2
import functions.Mapper
import operators.CompletableFlatMap
import operators.MappedStream
import rxutil.DisposableUtils
import ui.widget.FunctionAdapter

/** Holds two captured values and uses them as an [Action1], a [Consumer2] or a [Mapper]. */
class TokenSubscriber(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Mapper<Any, Any?>, Action1<Any?>, Consumer2<Any?> {

    override fun call(param: Any?) {
        Binder8.f(first as Binder8, second as Action8<*, *, *, *, *, *, *, *>, param)
    }

    override fun accept(t: Any?) {
        t as Unit
        // Here first must be a UserCardViewModel and second a UserWithContentAndUsersEntry; other
        // values throw ClassCastException.
        val vm = first as UserCardViewModel
        val source = vm.userStream.load()
        val mapped = MappedStream(source, FunctionAdapter(10, GalnoToPhaseMapper(8)))
        val flatMapper = FunctionDispatcher(6, ActionLambda(8, second as UserWithContentAndUsersEntry, vm))
        val flatObs = CompletableFlatMap(mapped, flatMapper)
        DisposableUtils.addTo(flatObs.subscribe(), vm.disposable)
    }

    override fun apply(it: Any): Any? {
        it as Throwable
        // On error, fall back to the (token, userId) pair.
        return Pair(first as String, second as String?)
    }
}
