/*
 * Returns the Single<String> from observeFeedItem for the given id; execute only forwards to the
 * private getWebUrl.
 */
package app.usecase

import app.data.ContentFeedApi
import io.reactivex.rxjava3.core.Single

class WebUrlUseCase(
        private val webRepository: ContentFeedApi
) : SingleUseCase<String, String> {

    override fun execute(userId: String): Single<String> = getWebUrl(userId)
    private fun getWebUrl(id: String): Single<String> = webRepository.observeFeedItem(id)
}

// EOF
