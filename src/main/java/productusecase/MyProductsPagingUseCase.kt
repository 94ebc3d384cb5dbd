package productusecase

import app.profile.ProductData
import app.profile.repository.ProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.reactive.awaitFirst
import usecase.GetAuthUserId

/**
 * A store's products as the profile's product tab loads them: [load] fetches the first page into the
 * profile repository's product list, [loadMore] the next page after it, [observe] reads that list as it changes.
 */
open class UserProductsPagingUseCase(private val repository: ProfileRepository, private val userId: suspend () -> String) {
    /** No sort chosen: the empty sort key, as the product tab sends it. */
    suspend fun load() = repository.loadProfileProduct(userId(), null, "", false, true)

    /** The next page, when the last page said there are more. */
    suspend fun loadMore() = repository.loadProfileProduct(userId(), null, "", false, false)

    fun observe(): Flow<List<ProductData>> = flow { emitAll(repository.getProfileStore(userId())) }
}

/** The signed-in user's own store's products. */
class MyProductsPagingUseCase(repository: ProfileRepository, getAuthUserId: GetAuthUserId) :
    UserProductsPagingUseCase(repository, { getAuthUserId().awaitFirst() })
