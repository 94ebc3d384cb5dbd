package app.common2

import app.livedata.ObservableValue

fun ObservableValue<Any?>.clearValue() {
    // Goes through setOrPostValue, unlike postNullValue, which always uses postValue.
    setOrPostValue(this, null)
}

fun ObservableValue<Any?>.postNullValue() = this.postValue(null)
