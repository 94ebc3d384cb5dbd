package app.state

/**
 * Authorizes an SNS account's access token for this device (`auth.api.AuthorizeApi`,
 * `authorize/sns`); true when the server accepts it.
 */
interface AuthorizeRepository {
    suspend fun authorizeSns(android_id: String, access_token: String, sns_type: String): Boolean
}
