/*
 * Adapts a SearchItem into the ContentToggleModel that a suggestion row reads. It supplies display
 * text, the profile image URL, frame visibility, close-icon visibility and two click handlers. All
 * values are computed once in the constructor, and the getters only return those fields.
 */
package app.search2;

import app.model4.ContentToggleModel;

import app.model7.SearchQuery;

import kotlin.Unit;
import kotlin.text.StringsKt;

import show.grip.domain.model.SearchType;

import io.reactivex.rxjava3.functions.Consumer;

public final class SearchSuggestionItem implements ContentToggleModel
{
    public final Consumer<Unit> clickHandler;
    public final CharSequence text;
    public final boolean hasProfile;
    public final Consumer<Unit> closeClickHandler;
    public final String profileUrl;
    public final boolean expanded;
    
    public SearchSuggestionItem(SearchItem searchQuery) {
        final String query = searchQuery.getSearchQuery().getQuery();
        CharSequence displayText = query;
        final SearchQuery searchQuery2 = searchQuery.getSearchQuery();
        // Long queries are cut to their first 10 characters followed by "..."
        if (query.length() > 10) {
            // For example, a 14-character query abcdefghijklmn shows as abcdefghij..., while a
            // query of exactly 10 characters is left whole.
            displayText = StringsKt.replaceRange(query, 10, searchQuery2.getQuery().length(), "...");
        }
        this.text = displayText;
        this.profileUrl = searchQuery2.withEmptyProfileUrl().getProfileUrl();
        // The profile frame shows when the query carries a non-empty user id or its search type is
        // SHORT_CUT.
        final boolean c = searchQuery2.getUserId().length() > 0 || searchQuery2.getSearchType() == SearchType.SHORT_CUT;
        this.hasProfile = c;
        this.expanded = searchQuery.getExpanded();
        // The handler reads the item's query at click time and passes it to onClicked; the Unit
        // argument is ignored.
        this.clickHandler = unit -> searchQuery.getOnClicked().invoke(searchQuery.getSearchQuery());
        // The close click goes to the item's onCloseIconClicked with its query.
        this.closeClickHandler = unit -> searchQuery.getOnCloseIconClicked().invoke(searchQuery.getSearchQuery());
    }
    
    @Override
    public final Consumer<Unit> onClick() {
        return this.clickHandler;
    }
    
    @Override
    public final boolean isIconVisible() {
        // The close icon is visible only when the item is expanded.
        return this.expanded;
    }
    
    @Override
    public final Consumer<Unit> onIconClick() {
        return this.closeClickHandler;
    }
    
    @Override
    public final String getImageUrl() {
        return this.profileUrl;
    }
    
    @Override
    public final boolean isFrameVisible() {
        return this.hasProfile;
    }
    
    @Override
    public final CharSequence getText() {
        return this.text;
    }
}
