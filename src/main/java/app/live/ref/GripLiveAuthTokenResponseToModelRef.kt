/*
 * Holds the same internal GripLiveAuthTokenResponse::toModel function value as
 * GripLiveAuthTokenResponseModelRef, under another class name.
 */
package app.live.ref

import live.grip.data.auth.token.model.response.authtoken.GripLiveAuthTokenResponse

class GripLiveAuthTokenResponseToModelRef {
    companion object {
        internal val TO_MODEL = GripLiveAuthTokenResponse::toModel
    }
}
