/*
 * Turns a play type into a Flowable of product counts. Clip, live and vod requests run their
 * detail use case and map each result to its productCount. Shorts wrap the repository's coroutine
 * Flow in PlayCountFlow and bridge it to RxJava with asFlowable. Story and unknown types emit a
 * single zero.
 */
package app.usecase

import io.reactivex.rxjava3.core.Flowable
import app.shorts.history.ShortsData
import app.shorts.repository.ShortsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx3.asFlowable
import show.grip.domain.model.PlayType

class PlayCountUseCase(
    private val getClip: ClipProductUseCase,
    private val getLive: LiveProductCombiner,
    private val getVod: GetVodDetailUseCase,
    private val shortsRepository: ShortsRepository,
) : ObservableUseCase<PlayCountUseCase.Param, Long> {

    override fun execute(param: Param): Flowable<Long> {
        // The when is used as an expression with no else branch, so any new PlayType subtype fails
        // compilation until it gets a branch here.
        return when (val play = param.playType) {
            is PlayType.Content.Clip ->
                getClip.execute(play.clipId)
                    .map { it.productCount }
            is PlayType.Content.Live ->
                getLive.execute(play.liveId)
                    .map { it.productCount }
            is PlayType.Shorts ->
                PlayCountFlow(
                    flow = shortsRepository.observeShorts(play.shortsId)
                ).asFlowable()

            is PlayType.Content.Vod ->
                getVod.execute(play.vodId)
                    .map { it.productCount }
            is PlayType.Story ->
                Flowable.just(0L)

            is PlayType.Content.Unknown -> Flowable.just(0L)
        }
    }

    data class Param(val playType: PlayType)

    // Emits the product count of each shorts item, or zero when it has none.
    class PlayCountFlow(private val flow: Flow<ShortsData>): Flow<Long> {
        override suspend fun collect(collector: FlowCollector<Long>) {
            // Each call collects the wrapped flow again, through a new adapter that converts each
            // item and forwards it to the downstream collector.
            flow.collect(PlayCountCollector(collector))
        }

        class PlayCountCollector(private val collector: FlowCollector<Long>) : FlowCollector<ShortsData> {
            override suspend fun emit(value: ShortsData) {
                // A null product yields 0. For example, a product with count 3 emits 3.
                collector.emit(value.product?.count ?: 0L)
            }
        }
    }
}
