package app.feed3

import kotlinx.coroutines.flow.firstOrNull

/** `WebRepositoryImpl.getAuthorizedHttpHeaders` 에서 쓰는 값을 읽어 오고, 값이 없으면 빈 문자열을 돌려준다. */
internal suspend fun WebRepositoryImpl.authorizedHeaders(): String {
    // Only the first emitted value is read; an empty flow or a null value yields "".
    return tokenDataStore.fetchFeedPage().firstOrNull() ?: ""
}
