/*
 * Builds flows that pair sync signals with the current image URL list, via combinePair, and turn
 * each pair into image-loading work. The first function hands each pair to a dispatcher. The
 * second batches signals first, then maps, filters and switches them before picking an image.
 */
package app.main.navigation

import android.app.Application
import android.content.Context
import app.common2.combinePair
import app.mapping.MultiCaseFunction
import app.web.nav.ValueMapper
import app.dispatch3.LambdaDispatcher
import app.dispatch3.LambdaDispatcher2
import notilist.SwitchMapper
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object ImageSyncs {

    @JvmStatic
    fun createImageSync(
        context: Application,
        syncTarget: Flowable<Boolean>,
        imgUrlsFlowable: Flowable<List<String>>
    ): Flowable<*> {
        return syncTarget.combinePair(imgUrlsFlowable)
            .flatMapSingle(Function(LambdaDispatcher(context, 24)))
    }

    /**
     * buffer is given Int.MAX_VALUE as its count, so only the 5-second timer closes a batch, and
     * empty batches are emitted too.
     */
    @JvmStatic
    fun createSwitchedImageSync(
        context: Context,
        syncTarget: Flowable<Any>,
        imgUrlsFlowable: Flowable<List<String>>
    ): Flowable<*> {

        // Sync signals are collected in 5-second batches before an image is picked
        val recentlyClicked = syncTarget
            .buffer(5000L, TimeUnit.MILLISECONDS, Schedulers.computation(), Int.MAX_VALUE)
            .map(Function(MultiCaseFunction(25)))
            .map(Function(LambdaDispatcher2(26)))
            .filter(Predicate(ValueMapper(1)))
            .switchMap(Function(SwitchMapper(2)))

        val pickImage = ImagePickFunction(context, 0)
        // flatMapSingle runs every pick concurrently, so results may arrive out of order. The cast
        // holds because kind 0 always yields a Single.
        val syncFlow = recentlyClicked.combinePair(imgUrlsFlowable)
            .flatMapSingle { (_, imgUrls) -> pickImage(imgUrls) as Single<Any> }
        return syncFlow
    }
}
