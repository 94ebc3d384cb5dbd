/*
 * Describes navigation to search. It carries the preferred SearchType under the key
 * "preferredSearchType" in a Bundle that arguments rebuilds on every read.
 */
package app.main.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import show.grip.R
import show.grip.domain.model.SearchType
import java.io.Serializable

public data class SearchNavAction(
    public val preferredSearchType: SearchType,
    ) : NavDirections {
    public override val actionId: Int = R.id.searchNavAction

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is on SearchType's declared class rather than the value, and Parcelable is
            // tried before Serializable.
            if (Parcelable::class.java.isAssignableFrom(SearchType::class.java)) {
                result.putParcelable("preferredSearchType", this.preferredSearchType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
                result.putSerializable("preferredSearchType", this.preferredSearchType as Serializable)
            } else {
                // Reading arguments throws this whenever SearchType implements neither interface.
                throw UnsupportedOperationException(SearchType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    public override fun toString(): String = "ActionToSearchFragment(preferredSearchType=$preferredSearchType)"
}
