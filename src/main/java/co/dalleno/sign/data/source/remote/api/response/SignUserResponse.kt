/*
 * Holds a user record from the remote API, with defaults so every field has a value when absent.
 */
package co.dalleno.sign.data.source.remote.api.response

import androidx.annotation.Keep

@Keep
data class SignUserResponse @JvmOverloads constructor(
    val userId: String = "",
    val userTag: String? = null,
    val userName: String = "",
    val userType: Int = 1,
    val profileUrl: String? = null,
    val active: Boolean = false,
    val live: Boolean = false,
    val birthYear: Int? = null,
    val gender: String = "X",
    val smsAuth: Boolean = false,
    val apiLevel: Int? = null
)
