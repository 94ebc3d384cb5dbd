package auth3

/**
 * A signing-in user's gender as the screens handle it. authGender is the provider result's value
 * it stands for; NOT_SET stands for none of them.
 */
enum class Gender2(val authGender: app.auth4.Gender2?) {
    MALE(app.auth4.Gender2.MALE),
    FEMALE(app.auth4.Gender2.FEMALE),
    UNKNOWN(app.auth4.Gender2.UNKNOWN),
    NOT_SET(null),
}
