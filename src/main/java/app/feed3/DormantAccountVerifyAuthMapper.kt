package app.feed3

import kotlin.jvm.functions.Function1
import show.grip.data.api.responses.DormantAccountVerifyAuthResponse
import app.model7.DormantAccountVerifyAuth

/**
 * Stateless adapter so the response conversion can be passed where a one-argument function is
 * expected.
 */
object DormantAccountVerifyAuthMapper : Function1<DormantAccountVerifyAuthResponse, DormantAccountVerifyAuth> {
    override fun invoke(p1: DormantAccountVerifyAuthResponse): DormantAccountVerifyAuth {
        return p1.toDormantAccountVerifyAuth()
    }
}
