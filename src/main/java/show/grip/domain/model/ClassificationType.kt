/*
 * Enumerates the two classification kinds: tag and exhibition.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class ClassificationType {
	TAG,
	EXHIBITION,
}
