/*
 * Dispatches on type to one of five small callbacks. They start or reset a search by a Boolean,
 * choose the viewer overlay background, observe settings through a ChatHandler, pick a navigation
 * destination, and log search results for the first page only. Types 2 and 3 return a value; the
 * rest return Unit.
 */
package app.handlers

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import app.analytics.PagingType
import app.common2.DrawableHelper
import app.feed3.AppSettings
import app.feed3.ChatHandler
import app.navigation5.NavDestination
import app.usecase.SearchAndLogUseCase
import app.viewer.ViewerViewModel
import show.grip.presentation.galnoto.GalnoToViewModel

// One callback class shared by several call sites; [type] selects the behaviour.
class GalnoToCallbackHandler(
    @JvmField val type: Int,
    @JvmField val viewModelRef: Any?,
    @JvmField val extraRef: Any?
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (type) {
        0 -> {
            val search = viewModelRef as GalnoToViewModel.Search
            // True pushes the query from extraRef into queries; false resets the search and
            // ignores the query.
            if (value as Boolean) {
                search.queries.accept(extraRef as String)
            } else {
                search.reset()
            }
            Unit
        }
        1 -> {
            val vm = extraRef as ViewerViewModel
            (viewModelRef as ViewerViewModel.Overlay)
                .backgroundDrawable
                .onNext(
                    if (value as Boolean) {
                        DrawableHelper.wrap(T1.b_2.getDrawable(vm.appContext(), 2131231518))
                    } else {
                        ColorDrawable(0)
                    }
                )
            Unit
        }
        2 -> {
            val settings = viewModelRef as AppSettings
            val id = extraRef as String
            val handler = ChatHandler(0, id, settings)
            settings.observe(id)
                .Y { handler(it) }
        }
        3 -> {
            // True returns viewModelRef itself as the destination; false returns LoginRequired,
            // carrying the Uri from extraRef as a string.
            if (value as Boolean) {
                viewModelRef as NavDestination
            } else {
                NavDestination.LoginRequired((extraRef as Uri).toString())
            }
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val results = value as List<String>?
            val param = viewModelRef as SearchAndLogUseCase.SearchParam
            // Only INITIAL paging logs, so later pages do not log again; here results must be
            // non-null, or the !! throws.
            if (param.pagingType == PagingType.INITIAL) {
                (extraRef as SearchAndLogUseCase).logger.logSearchResults(param.searchCategory, results!!)
            }
            Unit
        }
    }
}
