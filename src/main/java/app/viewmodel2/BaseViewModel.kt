package app.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposableGroup

/**
 * Base class for view models that allows automatic dispose of subscriptions
 * when the view model is cleared.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds subscriptions that are disposed when the view model is cleared, after
     * super.onCleared() has run.
     */
    private val _disposables = DisposableGroup()
    val disposables: DisposableGroup
        get() = _disposables

    override fun onCleared() {
        super.onCleared()
        _disposables.dispose()
    }
}
