package app.state

/**
 * Authorizes this device with an SNS account's access token, an id and password or an e-mail and the
 * code sent to it (`auth.api.AuthorizeApi`, `authorize/sns`, `authorize/idpw`, `authorize/email`) and
 * keeps the token the server gives; true when the server answers with a guest token (no member account).
 */
interface AuthorizeRepository {
    suspend fun authorizeSns(android_id: String, access_token: String, sns_type: String): Boolean

    suspend fun authorizeIdPw(android_id: String, id: String, password: String): Boolean

    suspend fun authorizeEmail(android_id: String, code: String, email: String): Boolean

    /** Has a code sent to the e-mail (`authorize/email/prepare`); answers the code's `expiresIn`. */
    suspend fun prepareEmailAuthorize(android_id: String, email: String): Long
}
