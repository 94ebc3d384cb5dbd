/*
 * LiveData seeded with a value at construction, so getValue asserts and returns non-null.
 */
package com.zenvitec.booster.internal.library.android

import androidx.lifecycle.MutableLiveData

internal class NonNullMutableLiveData<T : Any>(defaultValue: T) : MutableLiveData<T>() {
    init {
        value = defaultValue
    }

    override fun getValue(): T {
        return super.getValue()!!
    }
}
