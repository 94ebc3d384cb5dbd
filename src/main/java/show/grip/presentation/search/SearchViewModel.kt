/*
 * Drives the search screen's editor and page pager from two relays: the typed text and the
 * committed search state. Editor callbacks, picks from the home and suggest screens, and keyboard
 * searches write to these relays. Combined, the relays give the pager's page list, its page index
 * (0 for the home page, 1 for the second page) and the editor text. Each distinct non-empty search
 * state is also saved as a recent query through the use case. One-shot events signal a submit, a
 * clear after any confirm-dialog result, and a refresh sent once at construction, and every
 * subscription is added to disposables.
 */
package show.grip.presentation.search

import app.analytics2.GripLogger
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.toLiveData
import androidx.lifecycle.LiveData
import com.jakewharton.rxrelay3.BehaviorRelay
import app.ui.contract.ExtendedScreenContract
import extensions.applySchedulers
import app.common2.asLiveDataStream
import extensions.call
import androidx.lifecycle.MutableLiveData
import app.common2.toBufferedFlowable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.withLatestFrom
import livedata.SingleLiveEvent as ObservableValue
import analytics.LogEvent
import app.model7.SearchQuery
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import app.scheme.viewmodel.SelneNo
import app.scheme.viewmodel.SchemeViewModel
import show.grip.domain.model.SearchType
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.messagedialog.confirmmessagedialog.ConfirmMessageDialogSharedViewModel
import show.grip.presentation.search.home.SearchHomeFragment
import show.grip.presentation.search.result.SearchResultFragment
import show.grip.presentation.search.home.SearchHomeSharedViewModel
import show.grip.presentation.search.suggest.SearchSuggestFragment
import show.grip.presentation.search.suggest.SearchSuggestSharedViewModel
import app.usecase.SearchUseCase4 as SearchUseCase
import app.viewmodel2.BaseViewModel

class SearchViewModel(
    application: Application,
    private val addRecentSearchQuery: SearchUseCase,
    val gripLogger: GripLogger,
    val selneNo: SelneNo,
    val navigator: SearchNavigator,
    searchHomeSharedViewModel: SearchHomeSharedViewModel,
    searchSuggestSharedViewModel: SearchSuggestSharedViewModel,
    confirmMessageDialogSharedViewModel: ConfirmMessageDialogSharedViewModel,
    val searchResultSharedViewModel: SearchResultSharedViewModel,
    val preferredSearchType: SearchType
) : BaseViewModel(application), ExtendedScreenContract {

    override fun getEditorText(): LiveData<CharSequence> {
        return queryText
    }

    /**
     * 0 selects the home page and 1 the second page of getItems; both values come from the same
     * both-empty test, so index 1 is chosen exactly when the list has two pages.
     */
    override fun getPageIndex() = searchEnabled

    override fun getItems() = toolbarState

    /**
     * Gaining focus drops the committed search, so text already in the editor shows suggestions
     * instead of results, and the cursor moves to the end; losing focus does nothing.
     */
    override fun onEditorFocusChanged(editText: EditText, hasFocus: Boolean) {
        if (hasFocus) {
            searchStateSubject.accept(SearchQuery())
            editText.setSelection(editText.length())
            val event = LogEvent("search", "top", "search")
            gripLogger.logClick(event)
        }
    }

    /**
     * Clearing the editor also clears the search state, so both are empty and the pager goes back
     * to the home page alone, at index 0.
     */
    override fun onEditorTextChanged(text: CharSequence) {
        val searchQuery = text.toString()
        querySubject.accept(searchQuery)
        if (TextUtils.isEmpty(text)) {
            searchStateSubject.accept(SearchQuery())
        }
    }

    override fun onEditorAction(textView: TextView, actionCode: Int): Boolean {
        // The text is trimmed, so "  cats " is searched and saved as "cats", while querySubject
        // keeps the untrimmed text from onEditorTextChanged.
        val searchQuery = textView.text.trim().toString()
        when (actionCode) {
            EditorInfo.IME_ACTION_SEARCH -> {
                searchStateSubject.accept(SearchQuery(query = searchQuery, searchType = preferredSearchType))
                // startWith("") gives firstElement a leading value, so the recent-query save does
                // not wait for the relay to publish.
                Flowable.fromPublisher(searchResultSharedViewModel.queryRelay
                    .startWith("")
                    .toBufferedFlowable())
                    .firstElement()
                    .flatMapCompletable { addRecentSearchQuery(SearchQuery(query = searchQuery, searchType = preferredSearchType)) }
                    .subscribe()
                    .addTo(disposables)
                submitEvents.call()
                return true
            }
            else -> {
                // Actions other than search are left unconsumed, for the system's default
                // handling.
                return false
            }
        }
    }

    override fun onEditorDone() {
        // Finishing the editor closes the screen instead of searching.
        navigator.goBack()
    }

    /**
     * SearchNavigatorViewModel implements this and turns each call into a one-shot event.
     */
    interface SearchNavigator {
        fun goBack()

        fun openUserPage(userId: String, userPageTabType: UserPageTabType)
    }

    /**
     * Both relays start with a value because combineLatest emits only once every source has
     * emitted, so the pager gets its pages and index from the start.
     */
    val querySubject: BehaviorRelay<String> = BehaviorRelay.createDefault("")
    val searchStateSubject: BehaviorRelay<SearchQuery> = BehaviorRelay.createDefault(SearchQuery())

    // One-shot events typed as MutableLiveData, so call() is the signal extension: it sets a value,
    // which the screen's observers take (the one-shot class's own call() sets null).
    val clearEvents: MutableLiveData<Any> = ObservableValue()
    /**
     * Fired once, from init.
     */
    val refreshEvents: MutableLiveData<Any> = ObservableValue()

    /**
     * The final distinctUntilChanged keeps typing from repeating the index: "c" then "ca" both
     * give 1, and only the first reaches the pager.
     */
    private val searchEnabled = (Flowable.combineLatest(
            querySubject
                .distinctUntilChanged()
                .toBufferedFlowable(),
            searchStateSubject
                .distinctUntilChanged()
                .toBufferedFlowable(),
            SearchQueryCombiner()
        ).distinctUntilChanged()).toLiveData()

    /**
     * There is no final distinctUntilChanged here, because each text change, such as "c" to "ca",
     * builds a new list whose suggest page has a new id and argument.
     */
    private val toolbarState = (Flowable.combineLatest(
            querySubject
                .distinctUntilChanged()
                .toBufferedFlowable(),
            searchStateSubject
                .distinctUntilChanged()
                .toBufferedFlowable(),
            BiFunction<String, SearchQuery, Pair<String, SearchQuery>> { a, b -> a to b })
            .map { it.toToolbarState() }).toLiveData()

    // The pager's pages for the typed text and the search state (R8 `ViewActionHandler` case 12): the home page first on
    // every state, then a suggest page for typed text or a result page for a query.
    private fun Pair<String, SearchQuery>.toToolbarState(): List<FragmentInfo> {
        val (userInput, query) = this
        val home = FragmentInfo(0L, null, SearchHomeFragment::class.java)
        // ("", empty query) gives only the home page; ("ca", empty query) adds a suggest page; a
        // non-empty query adds a result page, whatever the text.
        return if (userInput.isEmpty() && query.isQueryEmpty) {
            listOf(home)
        } else if (userInput.isNotEmpty() && query.isQueryEmpty) {
            // The same text gives the same page id.
            val suggestId = "suggest:$userInput".hashCode().toLong()
            listOf(home, FragmentInfo(suggestId, null, SearchSuggestFragment::class.java, Bundle().apply { putString("userInputText", userInput) }))
        } else {
            // A query: the result page follows the home page (searchType, an enum, goes in as Serializable).
            val resultId = "result:$query".hashCode().toLong()
            listOf(home, FragmentInfo(resultId, null, SearchResultFragment::class.java, Bundle().apply {
                putString("query", query.query)
                putSerializable("searchType", query.searchType)
            }))
        }
    }

    /**
     * cast changes only the element type for the LiveData, and distinctUntilChanged stops the same
     * text from being sent twice in a row, for example when a home pick repeats the typed text.
     */
    private val queryText: LiveData<CharSequence> = querySubject
        .distinctUntilChanged()
        .cast(CharSequence::class.java)
        .asLiveDataStream()

    // Typed as clearEvents is, for the same call().
    val submitEvents: MutableLiveData<Any> = ObservableValue()

    /**
     * Kotlin runs initializers in declaration order, so this block must stay after the relays and
     * events it uses, or they would still be null here.
     */
    init {
        refreshEvents.call()

        searchHomeSharedViewModel.events
            .subscribe { query ->
                querySubject.accept(query.query)
                // A home pick sets both the text and the state, so the pager moves straight to the
                // result page for that query with preferredSearchType.
                searchStateSubject.accept(SearchQuery(query = query.query, searchType = preferredSearchType))
            }
            .addTo(disposables)

        // withLatestFrom emits only when a suggestion is picked, so a query published by the result
        // screen does not push the last suggestion back into the editor and the search state.
        searchSuggestSharedViewModel.searchWordSubject
            .hide()
            .toBufferedFlowable()
            .applySchedulers()
            .withLatestFrom(Flowable.fromPublisher(searchResultSharedViewModel.queryRelay
                    .startWith("")
                    .toBufferedFlowable()))
            .subscribe { (query, _) ->
                querySubject.accept(query)
                // This runs for the first suggestion too, because startWith("") gives
                // withLatestFrom a value before the relay publishes anything.
                searchStateSubject.accept(SearchQuery(query = query, searchType = preferredSearchType))
            }
            .addTo(disposables)

        // A state equal to the previous one is not saved again, and states with an empty query are
        // never saved.
        searchStateSubject
            .distinctUntilChanged()
            .filter { !it.isQueryEmpty }
            .flatMapCompletable { addRecentSearchQuery(it) }
            .subscribe()
            .addTo(disposables)

        // Any dialog result fires clearEvents, whatever its value.
        confirmMessageDialogSharedViewModel.dialogResults
            .toBufferedFlowable()
            .subscribe { clearEvents.call() }
            .addTo(disposables)
    }

    // Yields 0 while both the typed text and the search state are empty, otherwise 1
    class SearchQueryCombiner : BiFunction<String, SearchQuery, Int> {
        /**
         * A non-empty query gives 1 whatever the text, which matches the result page that
         * toToolbarState adds in that case.
         */
        override fun apply(q: String, st: SearchQuery): Int {
            return when {
                q.isEmpty() && st.isQueryEmpty -> 0
                q.isNotEmpty() && st.isQueryEmpty -> 1
                else -> 1
            }
        }
    }

    /**
     * Creates a [SearchViewModel] for the given screen dependencies.
     */
    interface SearchViewModelFactory {
        /**
         * Its parameters cover the shared view models and the search type; the application, use
         * case, logger and selneNo are not among them.
         */
        fun create(
            schemeViewModel: SchemeViewModel,
            searchNavigatorViewModel: SearchNavigatorViewModel,
            searchHomeSharedViewModel: SearchHomeSharedViewModel,
            searchSuggestSharedViewModel: SearchSuggestSharedViewModel,
            confirmMessageDialogSharedViewModel: ConfirmMessageDialogSharedViewModel,
            searchResultSharedViewModel: SearchResultSharedViewModel,
            preferredSearchType: SearchType
        ): SearchViewModel
    }
}
