/*
 * Holds an auth token set; the no-arg constructor builds an empty instance, and isDefault compares
 * structurally against the lazily built DEFAULT.
 */
package auth.token

data class TokenDataDomain(
    val accessToken: String,
    val refreshToken: String,
    val tokenType: String,
    val expiresIn: Long,
) {
    constructor() : this(
        accessToken = "",
        refreshToken = "",
        tokenType = "",
        expiresIn = 0,
    )

    fun isDefault(): Boolean = this == DEFAULT

    companion object {
        val DEFAULT by lazy {
            TokenDataDomain()
        }
    }
}
