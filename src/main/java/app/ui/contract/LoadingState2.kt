package app.ui.contract

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jakewharton.rxrelay3.Relay

/** Exposes loading state for view models */
interface LoadingState2 {

    /**
     * Message to show while loading or after a failure.
     */
    val messageLiveData: LiveData<*>

    fun onRetryLoading()

    /**
     * Despite the is prefix, returns a MutableLiveData rather than a boolean.
     */
    val isLoading: MutableLiveData<*>

    val retryFlow: Relay<*>

}
