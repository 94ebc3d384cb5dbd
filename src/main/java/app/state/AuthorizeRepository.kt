package app.state

/**
 * Authorizes this device with an SNS account's access token or an id and password
 * (`auth.api.AuthorizeApi`, `authorize/sns`, `authorize/idpw`) and keeps the token the server gives;
 * true when the server answers with a guest token (no member account).
 */
interface AuthorizeRepository {
    suspend fun authorizeSns(android_id: String, access_token: String, sns_type: String): Boolean

    suspend fun authorizeIdPw(android_id: String, id: String, password: String): Boolean
}
