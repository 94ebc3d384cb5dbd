/*
 * Holds a game tile's title id, drawable and click action, and presents them through the list-item
 * and icon contracts for the game adapter. Equality, hashing and the string form are written out
 * by hand and cover all three values.
 */
package app.dispatch8

import app.ui.contract.IconViewModel
import android.graphics.drawable.Drawable

class GameItem(val titleId: Int, val drawable: Drawable?, onClick: () -> Unit) : GameItemAdapter.ListItem, IconViewModel {
    val onClick: Function0<Unit> = onClick

    override fun contentFlow(): Function0<Unit> = onClick

    override fun iconRes(): Int = titleId

    override fun iconDrawable(): Drawable? = drawable

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameItem) return false
        if (titleId != other.titleId) return false
        if (drawable != other.drawable) return false
        // Lambdas usually compare by identity, so two items built with separate click lambdas are
        // unequal even when title and drawable match.
        if (onClick != other.onClick) return false
        return true
    }

    override fun toString(): String = "GameItemViewModel(titleId=${titleId}, drawable=${drawable}, onClick=${onClick})"

    override fun hashCode(): Int {
        // For example, titleId 2 with a null drawable gives (62 + 0) * 31 + onClick's hash.
        var result = titleId * 31
        result = result + (drawable?.hashCode() ?: 0)
        return result * 31 + onClick.hashCode()
    }
}
