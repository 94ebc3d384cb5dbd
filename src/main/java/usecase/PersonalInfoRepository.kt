package usecase

/**
 * Loads the signed-in user's personal info from the server into its local cache.
 */
interface PersonalInfoRepository {
    suspend operator fun invoke()
}
