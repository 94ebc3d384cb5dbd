package app.usecase

import io.reactivex.rxjava3.core.Flowable
import app.shorts.history.ShortsData
import app.shorts.repository.ShortsRepository
import fB.Flow
import fB.FlowCollector
import app.rx.convert.asFlowable
import show.grip.domain.model.PlayType

class PlayCountUseCase(
    private val getClip: ClipProductUseCase,
    private val getLive: LiveProductCombiner,
    private val getVod: GetVodDetailUseCase,
    private val shortsRepository: ShortsRepository,
) : ObservableUseCase<PlayCountUseCase.Param, Long> {

    override fun execute(param: Param): Flowable<Long> {
        return when (val play = param.playType) {
            is PlayType.Content.Clip ->
                getClip.createFlowable(play.clipId)
                    .map { it.home.count.value ?: 0L }
            is PlayType.Content.Live ->
                getLive.createFlowable(play.liveId)
                    .map { it.home?.count?.value ?: 0L }
            is PlayType.Shorts ->
                PlayCountFlow(
                    flow = shortsRepository.getShortsFlow(play.shortsId)
                ).asFlowable()

            is PlayType.Content.Vod ->
                getVod.createFlowable(play.vodId)
                    .map { it.product.home.count.value ?: 0L }
            is PlayType.Story ->
                Flowable.just(0L)

            is PlayType.Content.Unknown -> Flowable.just(0L)
        }
    }

    data class Param(val playType: PlayType)

    // Emits the product count of each shorts item, or zero when it has none.
    class PlayCountFlow(private val flow: Flow<ShortsData>): Flow<Long> {
        override suspend fun collect(collector: FlowCollector<Long>) {
            flow.collect(PlayCountCollector(collector))
        }

        class PlayCountCollector(private val collector: FlowCollector<Long>) : FlowCollector<ShortsData> {
            override suspend fun emit(value: ShortsData) {
                collector.emit(value.product?.count.asLong())
            }
        }
    }
}
