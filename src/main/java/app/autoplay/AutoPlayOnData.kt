/*
 * Produces a stream of auto-play on/off values by joining a stored setting, read from the gate's
 * repository queue, with the enabled and visible flows of the gate's connectivity manager. Of the
 * five assigned fields, observe reads only isAutoPlayEnabled. The AutoPlayCombiner turns the three
 * latest values into one Boolean.
 */
package app.autoplay

import app.autoplay.domain.AutoPlayCombiner
import app.autoplay.domain.AutoPlayOnDataReader
import app.autoplay.domain.AutoPlayOnDataWriter
import app.autoplay.domain.AutoPlayPreference
import app.autoplay.domain.AutoPlayGate
import app.autoplay.domain.ToggleAutoPlayOnData
import kotlinx.coroutines.rx3.asFlowable
import io.reactivex.rxjava3.core.Flowable

/**
 * All five fields must be assigned before observe runs, or reading them throws
 * UninitializedPropertyAccessException.
 */
class AutoPlayOnData {

    lateinit var toggleAutoPlayOnData: ToggleAutoPlayOnData
    lateinit var autoPlayPreference: AutoPlayPreference
    lateinit var isAutoPlayEnabled: AutoPlayGate
    lateinit var autoPlayOnDataReader: AutoPlayOnDataReader
    lateinit var autoPlayOnDataWriter: AutoPlayOnDataWriter

    // 세 흐름을 결합한 뒤 연속된 같은 값은 걸러낸다
    fun observe(): Flowable<Boolean> {
        val enabled = isAutoPlayEnabled
        val settingFlow = enabled.autoPlayOnDataRepository.getQueue().asFlowable()
        val connectivity = enabled.networkConnectivityManager
        // combineLatest emits nothing until each of the three sources has emitted once. After that
        // it emits whenever any source changes, always handing the combiner the newest value of
        // each.
        val combined = Flowable.combineLatest(
            settingFlow,
            Flowable.fromPublisher(connectivity.isEnabledFlow()),
            Flowable.fromPublisher(connectivity.isVisibleFlow()),
            AutoPlayCombiner<Boolean, Boolean, Boolean, Boolean>()
        )
        return combined.distinctUntilChanged()
    }
}
