package app.usecase

import app.data.ContentFeedApi
import io.reactivex.rxjava3.core.Single
import show.grip.domain.model.Referrer
import show.grip.domain.model.WebDestination

/**
 * Loads a referrer-based WebDestination, using the mutable referrer property instead of the
 * execute parameter.
 */
class WebReferrerLoader(private val webRepository: ContentFeedApi) : SingleUseCase<Unit, WebDestination> {
    /**
     * Must be assigned before execute runs; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var referrer: Referrer
    override fun execute(param: Unit): Single<WebDestination> {
        // Passes false as the first argument, whereas the Cart branch in WebDestinationLoader
        // passes true.
        return webRepository.fetchFeedForReferrer(false, referrer)
    }
}
