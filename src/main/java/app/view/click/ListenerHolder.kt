/*
 * Implements four callback interfaces around one target, and each callback casts that target to
 * the type it needs. onRefresh uses type to choose between a popular list controller and a grid
 * holder. subscribe, close and fetchConfig ignore type and expect an Animator, a ProcessingReader
 * and a QualifiedKey. A holder should therefore be registered only for the callbacks that match
 * its target.
 */
package app.view.click

import android.animation.Animator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.camera.ProcessingReader
import app.common2.AnimatorRx
import app.config.components.ComponentLookup
import app.config.components.InstanceFactory
import app.config.components.QualifiedKey
import app.futures.CallbackFuture
import app.grid.viewtype.GridViewHolder
import app.rx.core.OnSubscribe
import app.rx.create.CreateSource
import app.rx.disposables.DisposableSlots
import com.google.firebase.remoteconfig.RemoteConfigRegistrar

class ListenerHolder(
    val target: Any?,
    val type: Int,
) : SwipeRefreshLayout.OnRefreshListener,
    OnSubscribe, InstanceFactory, CallbackFuture.Resolver {
    // type 0 holds a PopularContentListController, any other type a GridViewHolder
    override fun onRefresh() {
        when (type) {
            0 -> {
                val controller = target as PopularContentListController
                controller.viewModel.onDismiss()
            }

            else -> {
                val holder = target as GridViewHolder
                holder.listController.reload()
                // The list controller reloads first, and only then are the adapter's items
                // cleared.
                holder.adapter.items.clear()
            }
        }
    }

    @Suppress("KotlinConstantConditions")
    override fun subscribe(emitter: CreateSource.Emitter) {
        val animator = target as Animator
        val listener = AnimatorRx.DisposingAnimatorListener(emitter)
        // The listener is added before start so that callbacks fired by start itself reach the
        // emitter. The animator disposable is attached to the emitter afterwards.
        animator.addListener(listener)
        animator.start()
        DisposableSlots.attach(emitter, AnimatorRx.AnimatorDisposable(animator))
    }

    override fun close(completer: CallbackFuture.Completer): String {
        val reader = target as ProcessingReader
        // The completer is stored while holding reader.lock, so other code synchronizing on that
        // lock sees either the old value or this completer. The returned string is only a label.
        synchronized(reader.lock) {
            reader.closeCompleter = completer
            return "ProcessingImageReader-close"
        }
    }

    override fun fetchConfig(container: ComponentLookup): Any {
        val attributionAnalytics = target as QualifiedKey
        return RemoteConfigRegistrar.a(attributionAnalytics, container)
    }
}
