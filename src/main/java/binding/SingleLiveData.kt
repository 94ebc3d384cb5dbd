package binding

import androidx.lifecycle.MediatorLiveData
import io.reactivex.rxjava3.core.Single

/** The single's value as LiveData. */
fun <T : Any> Single<T>.toMutableLiveData(): MediatorLiveData<T> = toFlowable().toMutableLiveData()
