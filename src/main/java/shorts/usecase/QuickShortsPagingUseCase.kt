/*
 * Pages shorts keys by cursor: each load requests the page at nextCursor, stores the returned
 * cursor and more flag, and appends the mapped keys to a state flow that getShortsKeys exposes to
 * collectors.
 */
package shorts.usecase

import app.shorts.repository.ShortsPageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update

/**
 * 커서 기반 PagingUseCase.
 * 다음 커서로 쇼츠 목록을 이어 불러와 기존 목록 뒤에 누적합니다.
 */
class QuickShortsPagingUseCase(
    private val repository: app.shorts.repository.ShortsPageRepository
) : ShortsPagingUseCase() {

    private var nextCursor: Long = 0L
    private var hasMore: Boolean = true

    private val keysState = MutableStateFlow<List<ShortsKeyDomain>>(emptyList())

    override fun getShortsKeys(): Flow<List<ShortsKeyDomain>> {
        return keysState.asSharedFlow()
    }

    override suspend fun loadInternal() {
        // Once the server reports no more pages, later loads make no request.
        if (!hasMore) return
        
        val response = repository.getShortsKeyList(nextCursor)
        
        nextCursor = response.cursor
        hasMore = response.more
        
        // Keys are appended, never replaced, so earlier pages stay first.
        keysState.update { currentList ->
            val newKeys = response.list.map { 
                ShortsKeyDomain(it.shortsId, it.coverUrl) 
            }
            currentList + newKeys
        }
    }
}
