/*
 * Forwards each Boolean to the wrapped MutableLiveData with postValue, so it may be called off the
 * main thread.
 */
package live.viewmodel2

import androidx.lifecycle.MutableLiveData

class BooleanPostAdapter(
    private val postedFeedback: MutableLiveData<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        postedFeedback.postValue(p1)
    }
}
