/*
 * Suspends while the repository's shopping data store records the given shopping URL.
 */
package app.feed3

class RxUpdateShoppingUrlCoroutine(
    val repository: LoginRepositoryImpl,
    val shoppingUrl: String
) {

    suspend fun rxUpdateShoppingUrl() {
        repository.shoppingDataStore.updateShoppingUrl(shoppingUrl)
    }
}
