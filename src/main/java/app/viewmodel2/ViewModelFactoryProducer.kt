/*
 * Wraps a view model provider; each call returns a new ViewModelFactory that reads it.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.Function0 as Provider

internal class ViewModelFactoryProducer<T : ViewModel>(
    creator: Provider<out T>
) : Provider<ViewModelProvider.Factory> {
    /**
     * The cast drops the out projection so ViewModelFactory reads it as Provider<T>.
     */
    val producer = creator as Provider<T>

    override fun invoke(): ViewModelProvider.Factory = ViewModelFactory(this)
}
