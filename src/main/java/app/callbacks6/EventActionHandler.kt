/*
 * Runs one of five event actions chosen by kind, casting target to the screen state or view model
 * it acts on; kinds above 3 reach the product tag branch. Only kind 0 returns a useful value, a
 * Maybe that is built but not yet subscribed. The others return Unit after their side effect.
 */
package app.callbacks6

import android.net.Uri
import app.callbacks.ValueMapperFunction
import app.dispatch8.SwitchLambda
import app.game.functions.FunctionAdapter
import app.history.SwitchCallback
import show.grip.presentation.galnoto.GalnoToViewModel
import app.rx7.ChainedMaybe
import app.rx7.MappedMaybe
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel
import show.grip.presentation.griprun.GripRunViewModel
import show.grip.presentation.productexhibition.state.ToastState
import show.grip.presentation.producttagnav.producttag.ProductTagNavStore

class EventActionHandler(
    private val target: Any?,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val uri = input as Uri
            val vm = target as ContentPlayProductsViewModel
            // The uri is also captured in SwitchLambda, so the later step sees the original uri as
            // well as the parsed value.
            MappedMaybe(
                ChainedMaybe(vm.schemeParser.parse(uri), FunctionAdapter(8, ValueMapperFunction(21))),
                SwitchCallback(4, SwitchLambda(uri, 26))
            )
        }

        1 -> {
            val fromView = input as Boolean
            if (fromView) {
                val vm = target as GalnoToViewModel
                vm.closeGalnoTo(false)
            }
            Unit
        }

        2 -> {
            val enableForegroundService = input as Boolean
            val vm = target as GripRunViewModel
            // The position is pushed as Long.MAX_VALUE on every call, before and regardless of the
            // foreground-service check.
            vm.positionSubject.accept(Long.MAX_VALUE)
            if (enableForegroundService) vm.outputs.resultEvents.postValue(Unit)
            Unit
        }

        3 -> {
            (target as ToastState).toastSubject.onNext(true)
            Unit
        }

        else -> {
            (target as ProductTagNavStore).headerEvents.onNext(true)
            Unit
        }
    }
}
