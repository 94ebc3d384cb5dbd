/*
 * Firestore shape of an activated product; defaults on every field give Kotlin's no-argument
 * constructor that Firestore mapping needs.
 */
package show.grip.data.firestore.entity

import androidx.annotation.Keep

@Keep
data class ActivatedProductFirestoreEntity(
    val productId : String = "",
    val name : String = "",
    val imageUrl : String = "",
    val price : String = "",
    val livePrice : Boolean = false,
    val type : Int = 0
)
