/*
 * Gathers the list screen's views and helpers: a binding supplier, two shorts adapters, an error
 * converter, a toast sink and a lifecycle scope supplier. The handler's error branch reads
 * errorMessageConverter and brabeLia from here.
 */
package shorts.user.list

import app.events.CallbackSink
import app.neterror.ErrorMessageConverter
import app.ui.binding5.RecyclerRefreshListBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import kotlinx.coroutines.CoroutineScope
import shorts.adapter.MyShortsAdapter
import shorts.adapter.YourShortsAdapter

class CalviRaListViews(
    requireBinding: () -> RecyclerRefreshListBinding,
    myAdapter: MyShortsAdapter,
    yourAdapter: YourShortsAdapter,
    errorMessageConverter: ErrorMessageConverter,
    brabeLia: CommonBrabeLiaViewModel,
    getViewLifecycleScope: () -> CoroutineScope,
) {
    /**
     * Kept as a function, so each call reads the current binding.
     */
    val bindingProvider: () -> RecyclerRefreshListBinding = requireBinding
    val myAdapter: MyShortsAdapter = myAdapter
    val yourAdapter: YourShortsAdapter = yourAdapter
    val errorMessageConverter: ErrorMessageConverter = errorMessageConverter
    val brabeLia: CallbackSink = brabeLia
    val viewLifecycleScope: () -> CoroutineScope = getViewLifecycleScope
}
