/*
 * Turns a related-user search response into a SearchQuery whose word is the user's name and whose
 * source is fixed to SearchType.USER.
 */
package app.mapper

import app.convert.Mapper
import app.model7.SearchQuery
import show.grip.data.api.responses.SearchRelatedGripperResponse
import show.grip.domain.model.SearchType

class SearchRelatedGripperMapper : Mapper<SearchRelatedGripperResponse, SearchQuery> {
    override fun map(model: SearchRelatedGripperResponse): SearchQuery {
        val word = model.userName
        val from = SearchType.USER
        val profileUrl = model.profileUrl
        val userId = model.userId
        // The last argument is null for every query built here.
        return SearchQuery(word, from, profileUrl, userId, null)
    }

}
