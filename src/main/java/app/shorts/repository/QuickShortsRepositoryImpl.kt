/*
 * Fetches one page of quick shorts keys from the remote API for a cursor and converts it into the
 * key-list model the page repository interface returns.
 */
package app.shorts.repository

import app.shorts.history.ShortsKeyData
import app.shorts.history.ShortsKeyListData
import app.shorts.remote.ShortsApi

/**
 * 퀵 숏츠 키 목록 리포지토리
 */
class QuickShortsRepositoryImpl(
    private val shortsApi: ShortsApi
) : ShortsPageRepository {
    
    override suspend fun getShortsKeyList(cursor: Long): ShortsKeyListData {
        val response = shortsApi.getQuickShortsList(cursor)
        // The cursor and more flag pass through unchanged, and each item keeps only its id and
        // cover URL.
        return ShortsKeyListData(
            cursor = response.cursor,
            more = response.more,
            list = response.list.map { 
                ShortsKeyData(
                    shortsId = it.shortsId,
                    coverUrl = it.coverUrl
                )
            }
        )
    }
}
