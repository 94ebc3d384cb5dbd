package app.autoplay

import app.autoplay.domain.AutoPlayCombiner
import app.autoplay.domain.AutoPlayOnDataReader
import app.autoplay.domain.AutoPlayOnDataWriter
import app.autoplay.domain.AutoPlayPreference
import app.autoplay.domain.IsAutoPlayEnabled
import app.autoplay.domain.ToggleAutoPlayOnData
import app.rx.convert.FlowableConverters
import app.source.ContentSource
import kotlinx.coroutines.rx3.asFlowable
import rx.Flowable

/**
 * All five fields must be assigned before observeAutoPlayEnabled runs, or reading them throws
 * UninitializedPropertyAccessException.
 */
class AutoPlayOnData {

    lateinit var toggleAutoPlayOnData: ToggleAutoPlayOnData
    lateinit var autoPlayPreference: AutoPlayPreference
    lateinit var isAutoPlayEnabled: IsAutoPlayEnabled
    lateinit var autoPlayOnDataReader: AutoPlayOnDataReader
    lateinit var autoPlayOnDataWriter: AutoPlayOnDataWriter

    // 세 흐름을 결합한 뒤 연속된 같은 값은 걸러낸다
    fun observeAutoPlayEnabled(): ContentSource<Boolean> {
        val enabled = isAutoPlayEnabled
        val settingFlow = enabled.playbackSettings.observeAutoPlayOnData().asFlowable()
        val connectivity = enabled.connectivityManager
        // combineLatest emits nothing until each of the three flows has emitted once. After that,
        // any change in one flow re-runs AutoPlayCombiner with the latest values of all three.
        val combined = Flowable.combineLatest(
            settingFlow,
            connectivity.getIsEnabledFlow(),
            connectivity.getIsVisibleFlow(),
            AutoPlayCombiner()
        )
        return ContentSource(FlowableConverters.asFlow(combined))
    }
}
