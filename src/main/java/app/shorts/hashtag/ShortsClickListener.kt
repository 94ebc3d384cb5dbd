/*
 * A click listener with two modes, chosen by which constructor built it. With a list holder, it
 * forwards the tap to the holder's shorts callback, using the adapter position at click time. With
 * a push dialog fragment, it dismisses the dialog and navigates or hands a URI to the view model.
 * In the holder mode, fragment is null, so only the first branch of onClick runs; in the fragment
 * mode, the reverse holds.
 */
package app.shorts.hashtag

import android.view.View
import app.common2.dismissSafely
import show.grip.presentation.buzzboosterpush.WelveViaPushDialogFragment

class ShortsClickListener : View.OnClickListener {
    constructor(
        holder: HashtagShortsListViewHolder,
        shortId: String?,
        productId: String?,
        coverUrl: String?,
    ) {
        this.holder = holder
        this.shortId = shortId
        this.productId = productId
        this.coverUrl = coverUrl
    }

    constructor(
        shortId: String?,
        fragment: WelveViaPushDialogFragment,
        shortsProductId: String?,
        schemeUri: String?,
    ) {
        this.fragment = fragment
        this.shortId = shortId
        this.productId = shortsProductId
        this.schemeUri = schemeUri
    }

    /**
     * Fields not set by the chosen constructor stay null, and onClick relies on that to pick the
     * mode.
     */
    private var holder: HashtagShortsListViewHolder? = null
    private var fragment: WelveViaPushDialogFragment? = null
    private var shortId: String? = null
    private var productId: String? = null
    private var coverUrl: String? = null
    private var schemeUri: String? = null

    override fun onClick(v: View) {
        holder?.let {
            // absoluteAdapterPosition is RecyclerView.NO_POSITION (-1) if the holder is no longer
            // bound when tapped.
            it.onClickShorts(
                it.absoluteAdapterPosition,
                shortId,
                productId,
                coverUrl,
            )
        }
        // Checks run in priority order: a shorts id opens the campaign, otherwise a product id
        // opens home. Each of those dismisses first and returns early. Only when both are null is
        // a scheme URI passed to the view model, followed by a dismiss.
        fragment?.apply {
            shortId?.let {
                dismissSafely()
                val activity = requireActivity()
                navigator.showCampaign(activity, it)
                return
            }

            productId?.let {
                dismissSafely()
                val activity = requireActivity()
                navigator.showHome(activity, it)
                return
            }

            schemeUri?.let {
                viewModel.handleUriString(it)
            }
            dismissSafely()
        }
    }
}
