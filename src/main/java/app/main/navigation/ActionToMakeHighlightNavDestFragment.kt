/*
 * Describes navigation to the highlight-making destination, carrying one ContentKeyWithCover under
 * the key "content". As a data class, its equals and hashCode come only from content, because
 * actionId is a body property with a fixed value.
 */
package app.main.navigation

import show.grip.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.domain.model.ContentKeyWithCover
import java.io.Serializable

data class ActionToMakeHighlightNavDestFragment(
    val content: ContentKeyWithCover
) : NavDirections {
    override val actionId: Int = R.id.action_to_make_highlight_nav_dest_fragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is stored as a
        // Parcelable. Reading arguments throws when the type implements neither.
        if (Parcelable::class.java.isAssignableFrom(ContentKeyWithCover::class.java)) {
            result.putParcelable("content", this.content as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContentKeyWithCover::class.java)) {
            result.putSerializable("content", this.content as Serializable)
        } else {
            throw UnsupportedOperationException(
                ContentKeyWithCover::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        return result
    }
}
