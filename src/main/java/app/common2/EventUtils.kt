package app.common2

import androidx.lifecycle.MediatorLiveData as ObservableValue

fun ObservableValue<Any?>.clearValue() {
    // Goes through setOrPostValue, unlike postNullValue, which always uses postValue.
    setOrPostValue(null)
}

fun ObservableValue<Any?>.postNullValue() = this.postValue(null)

/** Posts null to any live event, such as a [livedata.SingleLiveEvent] that only signals. */
fun <T> androidx.lifecycle.MutableLiveData<T>.postNullValue() = this.postValue(null)
