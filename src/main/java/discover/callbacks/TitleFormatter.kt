package discover.callbacks

import android.app.Application
import io.reactivex.functions.BiFunction
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

/**
 * Picks one of two application strings based on a Boolean flag, formatting the name into the
 * first.
 */
class TitleFormatter<T1 : Any, T2 : Any, R : Any>(
    val viewModel: DiscoverViewModel
) : BiFunction<T1, T2, R> {
    override fun apply(boolean: T1, name: T2): R {
        // name must be a String and boolean a Boolean at runtime, or these casts throw.
        name as String
        boolean as Boolean
        return if (boolean) {
            viewModel.getApplication<Application>().getString(2132018077, name)
        } else {
            viewModel.getApplication<Application>().getString(2132018076)
        } as R
    }
}
