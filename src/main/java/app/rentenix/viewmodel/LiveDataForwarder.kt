/*
 * Posts each Unit to the LiveData; postValue may be called from any thread.
 */
package app.rentenix.viewmodel

import androidx.lifecycle.MutableLiveData

private class LiveDataForwarder(private val target: MutableLiveData<Unit>) : suspend (Unit) -> Unit {
    override suspend fun invoke(it: Unit) {
        target.postValue(it)
    }
}
