/*
 * Holds a list of story id strings as one request body.
 */
package show.grip.data.api.apis.model

import androidx.annotation.Keep

@Keep
data class StoryViewCountRequest(
    val storyIds: List<String>
)
