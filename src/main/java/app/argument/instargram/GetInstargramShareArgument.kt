package app.argument.instargram

import app.cache2.ProfileRepository
import app.model6.PlaybackEntity

/** Reads the Instagram share screen's argument back from the argument repository by its id. [app.feed.argument.ArgumentStore] holds it. */
class GetInstargramShareArgument(val repository: ProfileRepository) {
    fun getEntity(id: Long): PlaybackEntity? = repository.findEntity(id)
}
