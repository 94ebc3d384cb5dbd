/*
 * Keeps the local shorts table for one hashtag filled from the server, page by page, for a Paging
 * source that reads that table. Each load turns the load type into a local page key, uses the
 * shared cursor holder to map that key to a server cursor, fetches the page, saves the returned
 * cursor under a fresh key, and stores rows tagged with that key so the next append can find it.
 * Only refresh and append fetch; prepend ends at once.
 */
package shorts.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import app.convert.BundleValueReader
import app.shorts.cache.ShortsUpdateCache
import app.shorts.db.ShortsDao2 as HashtagShortsDao
import app.shorts.remote.ShortsApi
import co.dalleno.shorts.data.source.local.model.HashtagShortsEntity
import co.dalleno.shorts.data.source.remote.model.GetHashtagShortsListRequest
import co.dalleno.shorts.data.source.remote.model.HashtagShortsListResponse
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import shorts.paging.CursorStateHolderAlpha as HashtagShortsCursorContainer

@OptIn(ExperimentalPagingApi::class)
class HashtagShortsRemoteMediator @AssistedInject constructor(
  private val api: ShortsApi,
  private val dao: HashtagShortsDao,
  private val cursorContainer: HashtagShortsCursorContainer,
  private val hashtagShortsCache: ShortsUpdateCache,
  @Assisted
  val hashtag: String
): RemoteMediator<Int, HashtagShortsEntity>() {

  @AssistedFactory
  interface Factory {
    fun create(hashtag: String): HashtagShortsRemoteMediator
  }

  override suspend fun load(
    loadType: LoadType,
    state: PagingState<Int, HashtagShortsEntity>
  ): MediatorResult {
    return try {
      val loadKey: Int = getNextCursor(loadType, state) ?: return MediatorResult.Success(
        endOfPaginationReached = true
      )
      // A key with no stored server cursor, such as the refresh key 0 before anything is recorded,
      // sends cursor 0L.
      val key: Long = cursorContainer.pagesByKey.getOrDefault(loadKey, 0L) as Long
      val response: HashtagShortsListResponse = api.getHashtagShortsList(
        requestBody = GetHashtagShortsListRequest(
          tagName = hashtag,
          cursor = key
        )
      )

      // The title and total for this hashtag go into the shared map, and the whole map is emitted,
      // so listeners see the counts for every hashtag.
      hashtagShortsCache.items[hashtag] = Pair(response.title, response.total)
      hashtagShortsCache.updates.tryEmit(hashtagShortsCache.items)

      // Link the new page key with the server cursor in both directions.
      val nextCursor: Int = cursorContainer.nextId.getAndIncrement()
      cursorContainer.cursorsByKey[response.cursor] = nextCursor
      cursorContainer.pagesByKey[nextCursor] = response.cursor

      val entities: List<HashtagShortsEntity> = response.list
        .map {
          // Each row carries the new page key as its cursor, so an append from the last row finds
          // the server cursor that came back with this page.
          return@map HashtagShortsEntity.fromListItem(
            value = it,
            cursor = nextCursor,
            hashtag = hashtag
          )
        }

      dao.insertShorts(
        entities
      )

      // The server's more flag alone decides whether further appends happen.
      MediatorResult.Success(
        endOfPaginationReached = !response.more
      )
    } catch (t: Throwable) {
      // Any failure, from the network or the database, is returned as an error result rather than
      // thrown.
      MediatorResult.Error(t)
    }
  }

  private suspend fun getNextCursor(
    loadType: LoadType,
    state: PagingState<Int, HashtagShortsEntity>
  ): Int? = when(loadType) {
    LoadType.REFRESH -> {
      // Refresh deletes only this hashtag's rows before restarting from key 0, so rows for other
      // hashtags are kept.
      dao.deleteShorts(
        hashtag
      )
      0
    }
    LoadType.PREPEND -> null
    // Append takes the page key stored on the last loaded row.
    LoadType.APPEND -> BundleValueReader.read(
      value = state.lastItemOrNull()?.cursor
    )
  }
}
