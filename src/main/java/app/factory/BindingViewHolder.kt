package app.factory

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.job
import kotlinx.coroutines.plus

/**
 * Base ViewHolder that binds data once its item view is attached to a window and
 * exposes the lifecycle and a coroutine scope of the view's lifecycle owner.
 *
 * @param T The type of data that will be bound to the item view.
 */
abstract class BindingViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Follows itemView's context, so it reflects whatever context the view was inflated with.
     */
    val context: Context get() = itemView.context

    /**
     * Called to perform the data binding.
     */
    abstract fun onBind(data: T)

    fun bind(data: T) {
        // Binding is done only while attached, because the scope and lifecycle come from the
        // view's lifecycle owner.
        if (itemView.isAttachedToWindow) {
            attachJob?.cancelChildren()
            onBind(data)
        } else {
            // When detached, binding waits for attach; each such call adds another listener, and
            // each one binds its own item when attach happens.
            itemView.addOnAttachStateChangeListener(
                AttachListener(
                    itemView = itemView,
                    holder = this@BindingViewHolder,
                    item = data
                )
            )
        }
    }

    class AttachListener<T>(
        val itemView: View,
        val holder: BindingViewHolder<T>,
        val item: T,
    ) : View.OnAttachStateChangeListener {

        override fun onViewAttachedToWindow(v: View) {
            // Removed first so the listener fires once even if the view is attached again.
            itemView.removeOnAttachStateChangeListener(this)
            // Cancels work from the previous bind; after the first use of scope, attachJob is the
            // job whose children are cancelled here.
            holder.attachJob?.cancelChildren()

            holder.onBind(item)
        }

        override fun onViewDetachedFromWindow(v: View) = Unit
    }

    /**
     * Scope of the holder; its job's children are cancelled before each bind.
     */
    val scope: CoroutineScope
        get() = scopeLazy
            .value as CoroutineScope

    /**
     * The lifecycle of the view's lifecycle owner
     */
    val lifecycleOwner: Lifecycle
        get() = lifecycleLazy
            .value as Lifecycle

    /**
     * Null until scope is first read; cancelling null is skipped.
     */
    var attachJob: Job? = null

    val viewLazy: Lazy<Any?> = lazy { requireNotNull(itemView.findViewTreeLifecycleOwner()) }

    val lifecycleLazy: Lazy<Any?> = lazy { (viewLazy.value as LifecycleOwner).lifecycle }

    /**
     * The scope is created once per holder, but its job is replaced only on that first creation.
     */
    val scopeLazy: Lazy<Any?> = lazy {
        val scope = (viewLazy.value as LifecycleOwner).lifecycleScope
        // Child job of the lifecycle scope, so binds can cancel earlier work.
        val job = Job(scope.coroutineContext.job)
        attachJob = job
        scope + job
    }
}
