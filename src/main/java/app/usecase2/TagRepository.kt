package app.usecase2

/** Stores the tags a user picked. */
interface TagRepository {
    suspend fun removeShares(tags: List<String>)
}
