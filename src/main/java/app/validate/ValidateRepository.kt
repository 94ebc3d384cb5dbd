package app.validate

/**
 * Validates one reservation by its id; failures come back as thrown exceptions.
 */
interface ValidateRepository {
    suspend fun validate(id: Long)
}
