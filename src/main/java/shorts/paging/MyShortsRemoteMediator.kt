/*
 * Keeps the local table of the user's own shorts filled from the server in pages of 24, with the
 * same cursor scheme. A local page key picks a stored server cursor, each response's cursor is
 * saved under a fresh key, and rows are tagged with that key for the next append. On each
 * successful fetch, the reported total goes to a shared count flow.
 */
package shorts.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import app.convert.BundleValueReader
import app.shorts.cache.ShortsCountStore
import app.shorts.db.ShortsDao4 as MyShortsDao
import app.shorts.remote.ShortsApi
import co.dalleno.shorts.data.source.local.model.MyShortsEntity
import co.dalleno.shorts.data.source.remote.model.MyShortsListResponse
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

@OptIn(ExperimentalPagingApi::class)
class MyShortsRemoteMediator @AssistedInject constructor(
  private val api: ShortsApi,
  private val dao: MyShortsDao,
  private val countCache: ShortsCountStore,
  private val cursorContainer: CursorStateHolderBeta,
  @Assisted
  private val userId: String
): RemoteMediator<Int, MyShortsEntity>() {

  @AssistedFactory
  interface Factory {
    fun create(userId: String): MyShortsRemoteMediator
  }

  override suspend fun load(
    loadType: LoadType,
    state: PagingState<Int, MyShortsEntity>
  ): MediatorResult {
    return try {
      val loadKey: Int = getNextCursor(loadType, state) ?: return MediatorResult.Success(
        endOfPaginationReached = true
      )
      // Keys with no recorded server cursor fall back to cursor 0L.
      val key: Long = cursorContainer.pagesByKey.getOrDefault(loadKey, 0L) as Long
      val response: MyShortsListResponse = api.getMyShortsList(
        cursor = key,
        size = 24
      )

      // Because emit suspends, the rows below are written only after the count has been handed to
      // the flow.
      countCache.countFlow.emit(response.total)

      // Link the new page key with the server cursor in both directions.
      val nextCursor: Int = cursorContainer.nextId.getAndIncrement()
      cursorContainer.cursorsByKey[response.cursor] = nextCursor
      cursorContainer.pagesByKey[nextCursor] = response.cursor

      val entities: List<MyShortsEntity> = response.list.map {
        // Each row stores the new page key and the owning userId.
        return@map MyShortsEntity.fromMyShortsResponse(
          value = it,
          cursor = nextCursor,
          userId = userId
        )
      }

      dao.insertShorts(
        entities
      )

      MediatorResult.Success(
        endOfPaginationReached = !response.more
      )
    } catch (t: Throwable) {
      // Failures come back as an error result instead of ending the load with an exception.
      MediatorResult.Error(t)
    }
  }

  private suspend fun getNextCursor(
    loadType: LoadType,
    state: PagingState<Int, MyShortsEntity>
  ): Int? = when(loadType) {
    LoadType.REFRESH -> {
      // Refresh clears without a user filter, then restarts at key 0.
      dao.clearShorts()
      0
    }
    LoadType.PREPEND -> null
    // Append continues from the page key on the last loaded row.
    LoadType.APPEND -> BundleValueReader.read(
      value = state.lastItemOrNull()?.cursor
    )
  }
}
