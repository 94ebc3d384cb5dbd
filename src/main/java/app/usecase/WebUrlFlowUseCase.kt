/*
 * Keeps the latest URL passed to emitUrl in a BehaviorSubject and resolves it to a web destination
 * via observeFeedByKey.
 */
package app.usecase

import app.data.ContentFeedApi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import show.grip.domain.model.WebDestination

class WebUrlFlowUseCase(
    private val webRepository: ContentFeedApi
) : SingleUseCase<Unit, WebDestination> {

    private val urlSubject = BehaviorSubject.create<String>()

    fun emitUrl(url: String) {
        urlSubject.onNext(url)
    }

    override fun execute(param: Unit): Single<WebDestination> {
        // firstOrError takes the most recent URL; if emitUrl has not run yet, the Single waits for
        // the first one.
        return urlSubject.firstOrError().flatMap {
            webRepository.observeFeedByKey(it)
        }
    }
}
