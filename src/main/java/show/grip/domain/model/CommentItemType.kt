/*
 * Separates comments from replies, giving each a numeric code: 0 and 1.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class CommentItemType(val code: Int) {
	COMMENT(0),
	REPLY(1),
	;

	companion object
}
