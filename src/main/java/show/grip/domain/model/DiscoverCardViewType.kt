/*
 * Discover card view types keyed by integer code, with an empty companion object.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class DiscoverCardViewType(val code: Int) {
   CATEGORY(2),
   CARD_MENU(5),
   NEAR_BY_CONTENT(6);

   companion object
}
