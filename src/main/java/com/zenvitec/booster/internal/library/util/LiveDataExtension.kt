/*
 * Adds a distinctUntilChanged operator that re-emits a source LiveData through a MediatorLiveData,
 * forwarding the first value and afterwards only values not equal to the last forwarded one.
 */
package com.zenvitec.booster.internal.library.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> {
    return MediatorLiveData<T>().also { result ->
        result.addSource(this, object : Observer<T> {
            private var initialized = false
            private var previousValue: T? = null

            override fun onChanged(newValue: T) {
                val previouslyUnset = !initialized
                if (previouslyUnset) {
                    initialized = true
                }

                // The initialized flag lets a first value of null through, because previousValue
                // also starts as null.
                if (previouslyUnset || (newValue != previousValue)) {
                    previousValue = newValue
                    result.postValue(newValue)
                }
            }
        })
    }
}
