/*
 * Converts a Firestore live state document into the domain state, parsing the raw state with
 * LiveStateType.fromState and copying the message.
 */
package app.mapper

import app.convert.Mapper
import app.model7.LiveState
import show.grip.data.firestore.entity.LiveStateFirestoreEntity
import show.grip.domain.model.LiveStateType

class LiveStateMapper constructor(

) : Mapper<LiveStateFirestoreEntity, LiveState> {

    override fun map(from: LiveStateFirestoreEntity) = from.run {
        LiveState(
            state = LiveStateType.fromState(state),
            msg = msg
        )
    }
}
