/*
 * Stateless singleton mapper that converts a dormant-account auth response to its model by calling
 * the response's own conversion method.
 */
package app.feed3

import show.grip.data.api.responses.DormantAccountRequestAuthResponse
import app.model7.DormantAccountRequestAuth

object DormantAuthResponseMapper : Function1<DormantAccountRequestAuthResponse, DormantAccountRequestAuth> {
    override fun invoke(response: DormantAccountRequestAuthResponse): DormantAccountRequestAuth {
        return response.toDormantAccountRequestAuth()
    }
}
