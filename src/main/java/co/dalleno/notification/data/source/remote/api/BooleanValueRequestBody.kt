/*
 * Wraps one boolean in a request body whose only field is value.
 */
package co.dalleno.notification.data.source.remote.api

import androidx.annotation.Keep

@Keep
data class BooleanValueRequestBody(val value: Boolean)
