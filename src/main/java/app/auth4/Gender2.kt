package app.auth4

/** A provider account's gender as the sign-in result carries it; UNKNOWN when not given. */
enum class Gender2 {
    MALE,
    FEMALE,
    UNKNOWN,
}
