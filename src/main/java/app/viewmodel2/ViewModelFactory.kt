/*
 * Builds view models by calling the producer's stored provider once per create, ignoring
 * modelClass and casting the result unchecked to the requested type.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactory<T : ViewModel>(
    private val producer: ViewModelFactoryProducer<T>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        producer.producer.invoke() as T
}
