/*
 * At construction, connectivity events from ReactiveNetwork are pushed into a BehaviorSubject on
 * the io scheduler. That subject feeds two Boolean streams: isEnabledFlow for a connected Wi-Fi
 * network and isVisibleFlow for a connected mobile network.
 */
package net.ixrino

import android.content.Context
import android.net.ConnectivityManager
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class ConnectivityMonitor(context: Context) : ToggleStateSource {

    /**
     * It keeps only the latest status, so a new subscriber gets the current state at once.
     */
    private val statusSubject: BehaviorSubject<Connectivity> = BehaviorSubject.create()

    init {
        ReactiveNetwork
            .observeNetworkConnectivity(context)
            .observeOn(Schedulers.io())
            .subscribe { statusSubject.onNext(it) }
    }

    override fun isEnabledFlow(): Flowable<Boolean> {
        val predicate = ConnectedTypeFilter(this, ConnectivityManager.TYPE_WIFI)
        // distinctUntilChanged passes on only changes, so going from Wi-Fi to an unknown connected
        // type emits nothing new. BUFFER keeps every emission for slow consumers.
        return statusSubject
            .map(predicate)
            .distinctUntilChanged()
            .toFlowable(BackpressureStrategy.BUFFER)
    }

    override fun isVisibleFlow(): Flowable<Boolean> {
        val predicate = ConnectedTypeFilter(this, ConnectivityManager.TYPE_MOBILE)
        return statusSubject
            .map(predicate)
            .distinctUntilChanged()
            .toFlowable(BackpressureStrategy.BUFFER)
    }
}
