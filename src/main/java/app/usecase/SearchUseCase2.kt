/*
 * Passes the query string to the profile API's fetchProfileImage and returns its Single as is.
 */
package app.usecase

import app.data.ProfileApi
import io.reactivex.rxjava3.core.Single

class SearchUseCase2(
    private val searchRepository: ProfileApi
) : SingleUseCase<String, Any> {

    override fun execute(query: String): Single<Any> {
        return searchRepository.fetchProfileImage(query)
    }
}
