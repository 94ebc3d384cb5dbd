/*
 * A single shared instance stands for a topic entry of UNKNOWN type and holds no list.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.TopicItemType

@Keep
object TopicEntryUnknownResponse : TopicEntryResponse(TopicItemType.UNKNOWN)
