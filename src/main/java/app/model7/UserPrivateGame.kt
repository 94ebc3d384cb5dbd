/*
 * Private game value tied to a user; every field may be null.
 */
package app.model7

data class UserPrivateGame(val gameId: String?, val userId: String?, val nickname: String?, val value: Int?)
