/*
 * Yields a WebDestination for the shorts id fixed at construction; the Unit parameter is ignored,
 * so each call uses that id.
 */
package app.usecase

import io.reactivex.rxjava3.core.Single

import app.data.ContentFeedApi
import show.grip.domain.model.WebDestination

// 쇼츠 부를 때

class ShortsUseCase (private val webRepository: ContentFeedApi, private val shortsId:String):
    SingleUseCase<Unit, WebDestination>{
    override fun execute(param: Unit): Single<WebDestination> {
        return webRepository.fetchFeedByTag(shortsId)
    }

}
