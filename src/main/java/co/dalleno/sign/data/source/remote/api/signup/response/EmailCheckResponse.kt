package co.dalleno.sign.data.source.remote.api.signup.response

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its used field.
 */
@Keep
data class EmailCheckResponse(
    val used: Boolean
)
