/*
 * Forwards the JSON string to the search repository's history request and returns its single
 * ChatMessage result unchanged.
 */
package app.usecase

import app.data.SearchApi
import app.model7.ChatMessage
import io.reactivex.rxjava3.core.Single

class VodJsonUseCase(
    private val vodRepository: SearchApi
): SingleUseCase<String, ChatMessage> {

    override fun execute(json: String): Single<ChatMessage> {
        return vodRepository.observeSearchHistory(json)
    }
}
