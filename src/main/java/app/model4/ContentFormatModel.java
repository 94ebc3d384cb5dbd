package app.model4;

import org.jetbrains.annotations.NotNull;

import app.searchhome.SearchCallbackAction;

/**
 * Binding contract for a search keyword and its search action.
 */
public interface ContentFormatModel {
    String getKeyword();

    @NotNull
    SearchCallbackAction getSearchAction();
}
