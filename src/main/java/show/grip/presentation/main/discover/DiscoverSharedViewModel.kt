package show.grip.presentation.main.discover

import action.DiscoverAction
import android.app.Application
import android.util.SparseBooleanArray
import channel.EventChannel
import channel.SharedFlowFactory
import app.common.ValueMapper
import convert.read
import app.common2.asLiveDataStream
import flow.ContentFlow
import flow.FlowUtils
import app.model7.DiscoverAdditionalInfo
import io.reactivex.rxjava3.core.Observable as Observable2
import relay.BehaviorRelay
import relay.PublishRelay
import app.viewmodel2.BaseViewModel

/**
 * Carries discover state shared between screens: actions, additional info flags, and a Long value.
 */
class DiscoverSharedViewModel(application: Application) : BaseViewModel(application) {
    val discoverSubject: PublishRelay<DiscoverAction> = ValueMapper.createWithTag("create(...)")
    /**
     * Observers get the hidden view and cannot push actions into discoverSubject.
     */
    val hiddenSubject: Observable2<DiscoverAction> = discoverSubject.hide()
    /**
     * The factory is called with -1, 6 and null. The meaning of these values is defined by
     * SharedFlowFactory.
     */
    val replayBuffer: EventChannel = SharedFlowFactory.create(-1, 6, null)
    val bufferedFlow: ContentFlow = FlowUtils.buffer(replayBuffer)

    val sparseBooleanSubject: PublishRelay<SparseBooleanArray> = ValueMapper.createWithTag("create(...)")
    val longSubject = BehaviorRelay<Long>()

    init {
        sparseBooleanSubject.asLiveDataStream()
    }

    /**
     * Reads the relay's current value on each access. The result depends on longSubject already
     * holding a value.
     */
    val currentLongValue: Long get() = longSubject.value.get().read()

    /**
     * A new SparseBooleanArray is built on every call, so earlier emissions are never changed
     * afterwards. Only key 1 is set, with the myFollowsLive flag.
     */
    fun postAdditionalInfo(discoverAdditionalInfo: DiscoverAdditionalInfo) {
        val sparseBoolean = SparseBooleanArray()
        sparseBoolean.put(1, discoverAdditionalInfo.myFollowsLive)
        sparseBooleanSubject.accept(sparseBoolean)
    }
}
