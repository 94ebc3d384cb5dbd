/*
 * Maps integer content-type codes to enum values, with UNKNOWN as the fallback.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class ContentType(val code: Int) {
   UNKNOWN(0),
   VIDEO_CLIP(2),
   VIDEO_LIVE(3),
   VIDEO_LIVE_VOD(4)
   ;

   fun isLive(): Boolean = this == VIDEO_LIVE
   fun isLiveVod(): Boolean = this == VIDEO_LIVE_VOD

   companion object {
      /**
       * Searches values() in order, so an unmatched code such as 1 returns UNKNOWN.
       */
      fun fromCode(code: Int): ContentType {
         return values().find { it.code == code } ?: UNKNOWN
      }
   }
}
