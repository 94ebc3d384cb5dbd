package app.validate

/**
 * Asks the server whether a reservation may be created starting at this time (epoch ms);
 * failures are thrown.
 */
interface ValidateRepository {
    suspend fun validate(start: Long)
}
