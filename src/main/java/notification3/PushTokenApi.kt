/*
 * Sends an UpdatePushTokenRequest as the body of a suspending PUT to user/update/pushToken and
 * returns nothing.
 */
package notification3

import co.dalleno.notification.data.source.remote.model.request.UpdatePushTokenRequest

import retrofit2.http.Body
import retrofit2.http.PUT

interface PushTokenApi {
    @PUT("user/update/pushToken")
    suspend fun updatePushToken(@Body request: UpdatePushTokenRequest)
}
