/*
 * Holds one stored category and maps it to CategoryModel.
 */
package show.grip.data.database.entities

import app.model7.CategoryModel
import androidx.annotation.Keep

@Keep
data class CategoryEntity(
    val idx: Int = 0,
    val sequence: Int,
    val name: String,
    val isLive: Boolean
) {
    /**
     * The idx field is not passed on, so the model gets only sequence, name and isLive.
     */
    fun toDomain() = CategoryModel(sequence, name, isLive)

    companion object
}
