package app.search2;

import app.model4.ContentToggleModel;

import app.model7.SearchQuery;

import kotlin.Unit;
import kotlin.text.StringsKt;

import show.grip.domain.model.SearchType;

import reactive.Consumer2;

/**
 * Display model for one search suggestion chip, built once from a SearchItem.
 */
public final class SearchSuggestionItem implements ContentToggleModel
{
    public final ForwardingHandler clickHandler;
    public final CharSequence text;
    public final boolean hasProfile;
    public final DispatchCallback closeClickHandler;
    public final String profileUrl;
    public final boolean expanded;
    
    public SearchSuggestionItem(SearchItem searchQuery) {
        final String query = searchQuery.searchQuery.query;
        CharSequence displayText = query;
        final SearchQuery searchQuery2 = searchQuery.searchQuery;
        // Long queries are cut to their first 10 characters followed by "..."
        if (query.length() > 10) {
            displayText = StringsKt.replaceRange(query, 10, searchQuery2.query.length(), "...");
        }
        this.text = displayText;
        // Profile URL is taken from the copy returned by withEmptyProfileUrl.
        this.profileUrl = searchQuery2.withEmptyProfileUrl().profileUrl;
        // A profile is shown for any query with a non-empty user id, and for shortcut searches
        // even without one.
        final boolean c = searchQuery2.userId.length() > 0 || searchQuery2.searchType == SearchType.SHORT_CUT;
        this.hasProfile = c;
        this.expanded = searchQuery.expanded;
        this.clickHandler = new ForwardingHandler(searchQuery, 0);
        // Kind 0 routes the close click to the item's onCloseIconClicked with its query.
        this.closeClickHandler = new DispatchCallback(searchQuery, 0);
    }
    
    @Override
    public final Consumer2<Unit> getClickHandler() {
        return this.clickHandler;
    }
    
    @Override
    public final boolean isExpanded() {
        return this.expanded;
    }
    
    @Override
    public final Consumer2<Unit> getCloseClickHandler() {
        return this.closeClickHandler;
    }
    
    @Override
    public final String getProfileUrl() {
        return this.profileUrl;
    }
    
    @Override
    public final boolean hasProfile() {
        return this.hasProfile;
    }
    
    @Override
    public final CharSequence getText() {
        return this.text;
    }
}
