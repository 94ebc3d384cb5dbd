/*
 * Holds keyword strings from Firestore; an absent field yields an empty list.
 */
package show.grip.data.firestore.entity

import androidx.annotation.Keep

@Keep
data class RecommendKeywordsFirestoreEntity(
    val keywords: List<String> = emptyList()
)
