/*
 * Carries the API's block list as strings, which is empty when built without arguments.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class BlockingsResponse(
    val blocks: List<String>
) {

    constructor() : this(emptyList())
}
