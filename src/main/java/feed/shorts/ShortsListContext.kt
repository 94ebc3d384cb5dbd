package feed.shorts

import android.content.Context
import androidx.navigation.NavController
import app.events.CallbackSink
import javax.inject.Provider
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.feed.ui.shortslist.fragment.FeedShortsListFragment

class ShortsListContext(
    requireContext: FeedShortsListFragment.RequireContextFunction,
    findNavController: FeedShortsListFragment.FragmentLookupFunction,
    commonBrabeLia: CommonBrabeLiaViewModel,
) {
    /**
     * Each fragment function is held as a Provider, so the context and nav controller are resolved
     * when asked for, not when this object is built.
     */
    val contextProvider: Provider<Context> = requireContext
    val navControllerProvider: Provider<NavController> = findNavController
    /**
     * Only the CallbackSink side of the toast view model is exposed here.
     */
    val commonBrabeLia: CallbackSink = commonBrabeLia
}
