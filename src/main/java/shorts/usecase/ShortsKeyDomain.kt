package shorts.usecase

/**
 * This identifies one short with its cover image. Equality compares both fields.
 */
internal data class ShortsKeyDomain(
    val shortsId: String,
    val coverUrl: String,
)
