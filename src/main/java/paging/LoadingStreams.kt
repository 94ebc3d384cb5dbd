package paging

import androidx.lifecycle.LiveData
import com.jakewharton.rxrelay3.Relay
import livedata.BindingLifecycle2

/**
 * What the schedule list view binds: its list items, loading and empty states, and the relays its
 * clicks (item, refresh, retry, reload) go to.
 */
interface LoadingStreams {
    fun isLoadingVisible(): LiveData<Boolean>

    fun getLoadingMessage(): LiveData<Int>

    fun getLoadingIndicator(): LiveData<List<Any>>

    fun getLoadingProgress(): Relay<String>

    fun isLoadingBlocked(): BindingLifecycle2

    fun getLoadingError(): LiveData<Boolean>

    fun getLoadingTimeout(): Relay<Unit>

    fun getLoadingRetry(): Relay<Unit>

    fun getLoadingSource(): Relay<Unit>

    fun isLoading(): BindingLifecycle2
}
