/*
 * Holds GripLiveAuthTokenEntity::toModel as a reusable function value in a companion object.
 */
package app.live.ref

import live.grip.data.auth.token.pref.model.entity.GripLiveAuthTokenEntity

class GripLiveAuthTokenEntityToModelRef {
    companion object {
        val TO_MODEL = GripLiveAuthTokenEntity::toModel
    }
}
