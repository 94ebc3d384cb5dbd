/*
 * Maps a ViewModelContract key to the projection stored in its state; any other key gives null.
 */
package approximation

import app.types.Context2
import app.types.TypeAttribute
import app.types.TypePosition
import app.types.TypeProjectionImpl
import app.types.TypeSubstitution
import app.types.captured.ViewModelContract

class CapturedTypeSubstitution : TypeSubstitution() {
    override fun get(key: Context2): TypeAttribute? {
        val capturedTypeConstructor = key as? ViewModelContract ?: return null

        if (!capturedTypeConstructor.state.isStarProjection) {
            return capturedTypeConstructor.state
        }
        // A star projection is replaced by an out-variance projection of the state's own type.
        return TypeProjectionImpl(capturedTypeConstructor.state.type, TypePosition.OUT_VARIANCE)
    }
}
