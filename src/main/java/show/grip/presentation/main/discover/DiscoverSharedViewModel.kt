package show.grip.presentation.main.discover

import android.app.Application
import android.util.SparseBooleanArray
import app.common2.asLiveDataStream
import app.model7.DiscoverAdditionalInfo
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import app.viewmodel2.BaseViewModel

/**
 * Carries discover state shared between screens: actions, additional info flags, and a Long value.
 */
class DiscoverSharedViewModel(application: Application) : BaseViewModel(application) {
    val discoverSubject: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Observers get the hidden view and cannot push actions into discoverSubject.
     */
    val hiddenSubject: Observable<Unit> = discoverSubject.hide()
    /**
     * Conflated: a pending go-to-all-live request is kept until read, and repeats collapse into one.
     */
    val replayBuffer = Channel<Unit>(Channel.CONFLATED)
    val bufferedFlow: Flow<Unit> = replayBuffer.receiveAsFlow()

    val sparseBooleanSubject: PublishRelay<SparseBooleanArray> = PublishRelay.create()
    val longSubject: BehaviorRelay<Long> = BehaviorRelay.create()

    init {
        sparseBooleanSubject.asLiveDataStream()
    }

    /**
     * Reads the relay's current value on each access; 0 before a category is picked, as the discover list reads it.
     */
    val currentLongValue: Long get() = longSubject.value ?: 0L

    /**
     * A new SparseBooleanArray is built on every call, so earlier emissions are never changed
     * afterwards. Only key 1 is set, with the myFollowsLive flag.
     */
    fun postAdditionalInfo(discoverAdditionalInfo: DiscoverAdditionalInfo) {
        val sparseBoolean = SparseBooleanArray()
        sparseBoolean.put(1, discoverAdditionalInfo.myFollowsLive)
        sparseBooleanSubject.accept(sparseBoolean)
    }

    fun goToAllLive() {
        replayBuffer.trySend(Unit)
    }
}
