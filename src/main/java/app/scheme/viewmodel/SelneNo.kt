package app.scheme.viewmodel

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Base of the scheme view models (Grip Show's and Grip Live's): takes a deep link as a string, a
 * Uri or an Intent and resolves it to the service's end point.
 */
abstract class SelneNo : ViewModel() {

    val disposables = CompositeDisposable()

    abstract fun handleUriString(uriString: String)

    abstract fun handleUri(uri: Uri)

    abstract fun handleIntent(intent: Intent)

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
