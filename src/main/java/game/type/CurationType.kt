package game.type

/**
 * What a curated media item holds: a content or a shorts. Stored and matched by name.
 */
enum class CurationType {
    CONTENT,
    SHORTS,
}
