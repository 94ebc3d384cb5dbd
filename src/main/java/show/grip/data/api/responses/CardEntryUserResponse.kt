/*
 * A card entry of view type USER that holds one user, which defaults to UserEntryResponse.INVALID.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.ViewType

@Keep
data class CardEntryUserResponse(
  val user: UserEntryResponse = UserEntryResponse.INVALID
) : CardEntryResponse(ViewType.USER)
