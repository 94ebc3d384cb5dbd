package app.ui.contract

import androidx.lifecycle.LiveData
import com.jakewharton.rxrelay3.Relay
import livedata.BindingLifecycle2

/**
 * Model of the swipe list screen binding (`ListScreenBinding7`): the list with its empty view
 * (text, button) and banner include. The binding shows [bannerLiveData] as the list rows,
 * [headerLiveData] as the empty text and [titleLiveData] on the empty view's button, shows the
 * list by [loadingStateData], the empty view by [errorLiveData], the progress bar by
 * [getErrorLifecycle] and the swipe spinner by [getLoadingLifecycle]; a scroll to the list's end
 * fires [getRetryFlow], a swipe [getRefreshFlow] and the button [getClickFlow].
 */
interface ListScreenViewModel {
    val headerLiveData: LiveData<CharSequence?>
    val bannerLiveData: LiveData<out List<Any?>>
    val titleLiveData: LiveData<CharSequence?>

    fun getRetryFlow(): Relay<Any>

    fun getRefreshFlow(): Relay<Any>

    fun getClickFlow(): Relay<Any>

    fun getLoadingLifecycle(): BindingLifecycle2

    fun getErrorLifecycle(): BindingLifecycle2

    val loadingStateData: LiveData<Boolean>
    val errorLiveData: LiveData<Boolean>
}
