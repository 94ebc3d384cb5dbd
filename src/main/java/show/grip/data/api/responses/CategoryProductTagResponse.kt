/*
 * Describes one product tag: its icon and image paths, image size, display flags, a scheme string
 * and a link to a parent tag number.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class CategoryProductTagResponse(
  val aniconPath: String? = null,
  val children: CategoryProductTagResponseChildren? = null,
  val iconOffPath: String? = null,
  val iconOnPath: String? = null,
  val iconPath: String? = null,
  val imageHeight: Int = 0,
  val imagePath: String = "",
  val imageWidth: Int = 0,
  val live: Boolean = false,
  val parentTagSeq: Int = 0,
  val scheme: String = "",
  val selected: Boolean = false,
  val strong: Boolean = false,
  val tagName: String = "",
  val tagSeq: Int = 0
)
