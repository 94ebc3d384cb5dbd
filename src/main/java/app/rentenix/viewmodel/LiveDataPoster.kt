/*
 * Posts each flag to the LiveData from any thread; several rapid posts keep only the last value.
 */
package app.rentenix.viewmodel

import androidx.lifecycle.MutableLiveData

private class LiveDataPoster(
        private val target: MutableLiveData<Boolean>
    ) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        target.postValue(it)
    }
}
