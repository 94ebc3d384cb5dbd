package punishment3

/** Kind of a punishment the server reports for a user. */
enum class PunishmentType {
    CAUTION,
    CONTENT_LIMIT,
    BROADCAST_LIMIT,
}
