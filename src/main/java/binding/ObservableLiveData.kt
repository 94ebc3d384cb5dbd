package binding

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable

/** The observable's latest value as LiveData. */
fun <T : Any> Observable<T>.toLiveData(): LiveData<T> = toFlowable(BackpressureStrategy.LATEST).toLiveData()
