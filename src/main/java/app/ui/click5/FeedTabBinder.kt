/*
 * Holds what the feed tab's click listeners need: a binding fetched on demand, the host fragment
 * and the view model; the listeners in this package call only eventReceiver.
 */
package app.ui.click5

import androidx.fragment.app.Fragment
import co.dalleno.feed.ui.databinding.FeedTabViewBinding
import kotlin.Function0 as Provider
import feed.tab.viewmodel.FeedTabEventReceiver
import feed.tab.viewmodel.FeedTabViewModel

class FeedTabBinder {
    val bindingProvider: Provider<FeedTabViewBinding>
    val eventReceiver: FeedTabEventReceiver
    val fragment: Fragment

    constructor(
        getBinding: Provider<FeedTabViewBinding>,
        fragment: Fragment,
        viewEventReceiver: FeedTabViewModel
    ) {
        this.bindingProvider = getBinding
        this.fragment = fragment
        this.eventReceiver = viewEventReceiver
    }
}
