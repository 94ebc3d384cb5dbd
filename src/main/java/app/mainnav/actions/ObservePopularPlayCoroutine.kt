/*
 * Packs a popular-content play model into a bundle and opens the player in the main fragment with
 * it. The Param combines the content, product id and tab, and fixes the referrer to the
 * "following" page. It is stored under the key "param", and the player request is tagged POPULAR.
 */
package app.mainnav.actions

import app.navigation7.ContentsPlayType
import app.navigation7.NavArgument
import app.ui.popular.PopularContentPlayModel
import android.os.Bundle
import android.os.Parcelable
import co.dalleno.common.grip.logger.model.PageLogReferrer
import java.io.Serializable
import show.grip.presentation.contentplay.popular.fragment.PopularContentsPlayNavDestFragment
import show.grip.presentation.mainnav.MainNavFragment

class ObservePopularPlayCoroutine(
    val value: PopularContentPlayModel,
    val fragment: MainNavFragment
) {
    fun observe() {
        val param = PopularContentsPlayNavDestFragment.Param(
            value.content,
            value.productId,
            value.tab,
            PageLogReferrer.Page("following", null)
        )
        // Param을 Parcelable 또는 Serializable로 번들에 담는다
        val bundle = Bundle()
        // Parcelable is checked first, so a Param that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PopularContentsPlayNavDestFragment.Param::class.java)) {
            bundle.putParcelable("param", param)
        } else {
            if (!Serializable::class.java.isAssignableFrom(PopularContentsPlayNavDestFragment.Param::class.java)) {
                // A Param that implements neither interface fails here, before any player is
                // shown.
                throw UnsupportedOperationException(
                    PopularContentsPlayNavDestFragment.Param::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("param", param as Serializable)
        }
        fragment.showPlayer(NavArgument(ContentsPlayType.POPULAR, bundle))
    }
}
