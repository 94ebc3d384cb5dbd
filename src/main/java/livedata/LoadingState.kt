package livedata

import androidx.lifecycle.MutableLiveData

/**
 * A screen's loading flag; starts false. [onNext] posts, so it may be called from any thread.
 */
class LoadingState : MutableLiveData<Boolean>(false) {
    fun onNext(loading: Boolean) {
        postValue(loading)
    }
}
