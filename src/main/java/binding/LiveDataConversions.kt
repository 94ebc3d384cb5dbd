package binding

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.toLiveData
import io.reactivex.rxjava3.core.Flowable

/** A settable LiveData that takes each value of this stream while it is observed. */
fun <T : Any> Flowable<T>.toMutableLiveData(): MediatorLiveData<T> =
    MediatorLiveData<T>().also { result -> result.addSource(toLiveData()) { result.value = it } }

/** The stream as an observable value (a MediatorLiveData), fed while it is observed. */
fun <T : Any> Flowable<T>.toObservableValue(): MediatorLiveData<T> = toMutableLiveData()
