/*
 * Pairs one user id string with one ThemeAttribute.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class ThemeTuple(
    val userId: String,
    val themeAttribute: ThemeAttribute
)
