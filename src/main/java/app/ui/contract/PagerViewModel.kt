package app.ui.contract

import androidx.lifecycle.LiveData
import com.jakewharton.rxrelay3.Relay

/**
 * Pager contract (the content notice-and-Q&A dialog's pages): the pages list, the selected page, whether the title
 * shows in place of the tabs, the title, the sheet's maximum height, the loading state and the page-selected and back
 * events.
 */
interface PagerViewModel {
    /** Maximum height of the sheet in pixels. */
    val maxHeight: LiveData<Int>

    /** Takes the index of the page the user selected. */
    val refreshSignal: Relay<Int>

    val pages: LiveData<out List<Any?>>

    /** True when the title shows in place of the tabs. */
    val visibility: LiveData<Boolean>

    val titles: LiveData<CharSequence>

    /** The loading state (true while loading). */
    val lifecycle: LiveData<Any?>

    /** The page to show; the pager moves to it when it differs. */
    val tabsState: LiveData<Int>

    /** The back click event. */
    val refreshHandler: Any
}
