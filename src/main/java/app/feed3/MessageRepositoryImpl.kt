/*
 * Loads chat messages for a stream straight from the API inside a suspend call and converts each
 * one to a domain model, storing nothing locally.
 */
package app.feed3

import api.contentqna.ChatMessageApi
import app.cache.KeyIdCache
import app.data.dao.CommentEntryDao2
import app.data.dao.MoreListDao
import app.mapper.DiscoverEntryRelationMapper
import app.model7.ChatMessage

class MessageRepositoryImpl(
	private val coreLiveApi: ChatMessageApi,
	private val moreListDao: MoreListDao,
	private val entryDao: CommentEntryDao2,
	private val entryListIdGenerator: KeyIdCache,
	private val discoverEntryRelationToDiscoverEntry: DiscoverEntryRelationMapper,
) {
	suspend fun loadMessages(streamId: String): List<ChatMessage> {
		val response = coreLiveApi.getChatMessages(streamId)
		// Output keeps the order of response.list; an empty list yields an empty result.
		return response.list.map { it.toDomainModel() }
	}
}
