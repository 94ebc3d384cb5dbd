/*
 * Ranking categories keyed by integer code.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class DiscoverRankingType(val code: Int) {
   UNKNOWN(0),
   CONTENT_RANKING(1),
   LIVE_RANKING(2),
   PRODUCT_RANKING(3),
   GRIPPER_RANKING(4);

   companion object {
      /**
       * Returns the constant whose code matches, or UNKNOWN when none does, as with 5.
       */
      fun fromCode(code: Int): DiscoverRankingType {
         return values().find { it.code == code } ?: UNKNOWN
      }
   }
}
