/*
 * Lists the ways content is viewed and derives one from a ContentType.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class ContentViewingType {
   LIVE,
   LIVE_CAST,
   CLIP,
   VOD;

   companion object {
      /**
       * The when covers every ContentType, so adding a constant there won't compile until it is
       * mapped here; UNKNOWN yields LIVE_CAST.
       */
      fun fromContentType(contentType: ContentType) = when(contentType) {
         ContentType.VIDEO_CLIP -> CLIP
         ContentType.VIDEO_LIVE_VOD -> VOD
         ContentType.VIDEO_LIVE -> LIVE
         ContentType.UNKNOWN -> LIVE_CAST
      }
   }
}
