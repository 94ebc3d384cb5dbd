/*
 * Saves a follower "more list" page for an entry, marking it as the first page only at offset
 * zero.
 */
package app.feed3

import show.grip.data.api.responses.MoreListResponse

class MoreListHandler(
	private val repository: UserRepositoryImpl,
	private val entryId: Long,
	private val offset: Long?
) : Function1<MoreListResponse, Unit> {
	override fun invoke(response: MoreListResponse) {
		// Only an offset of exactly 0 counts as first; a null offset or offset 5 gives false.
		val isFirst = offset != null && offset == 0L
		repository.followerUserDataStore.saveMoreList(entryId, response, isFirst)
	}
}
