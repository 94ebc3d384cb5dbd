/*
 * Saves comment data, with kind choosing how owner and payload are cast. Kind 0 stores a single
 * comment response in a review list and a detail list, then links the returned comment id to the
 * entry. Any other kind rebuilds the entry's detail comment list from a list response. invoke
 * always returns Unit.
 */
package app.feed3

import app.bridge2.EntryTask
import show.grip.data.api.responses.CommentEntryResponse
import show.grip.data.api.responses.CommentListResponse
import show.grip.data.database.entities.CommentEntryListInfoEntity

class CommentSaveTask(val kind: Int, val entryId: Long, val owner: Any, val payload: Any): Function0<Any> {
	override fun invoke(): Any {
		when (kind) {
			0 -> {
				// A kind of 0 with another owner or payload type fails with a ClassCastException.
				val repository = owner as ReviewCommentRepository
				val listId = repository.entryListIdGenerator.reviewCommentId(entryId)
				val response = payload as CommentEntryResponse
				repository.saveCommentEntry(listId, response)
				val detailListId = repository.entryListIdGenerator.reviewDetailCommentId(entryId)
				// The same response is saved into both lists, but only the id from the detail-list
				// save is linked to the entry in both DAOs.
				val commentId = repository.saveCommentEntry(detailListId, response)
				repository.reviewEntryDao.setCommentId(entryId, commentId)
				repository.reviewDetailDao.setCommentId(entryId, commentId)
			}
			else -> {
				val saver = owner as CommentListSaver
				val listId = saver.entryListIdGenerator.reviewDetailCommentId(entryId)
				val response = payload as CommentListResponse
				// The count comes from the response. The existing rows are then deleted, so
				// comments from an earlier fetch do not stay alongside the new ones; an empty
				// commentList leaves the list empty.
				CommentEntryListInfoEntity(listId, response.commentCount).also(saver.listInfoDao::insert)
				saver.commentEntryDao.deleteByListId(listId)
				val iterator = response.commentList.iterator()
				while (iterator.hasNext()) {
					val comment = iterator.next()
					// Each comment goes through its own runInTransaction call, as an EntryTask of
					// kind 2.
					EntryTask(2, listId, saver, comment).also(saver.transactionRunner::runInTransaction)
				}
			}
		}
		return Unit
	}
}
