package app.ui.contract;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

import observe.BindingLifecycle2;

/**
 * Search contract with its query, results, binding lifecycle and commands.
 */
public interface SearchContract {

    @NotNull U_2 errorMessage();

    /**
     * The query is passed as a non-null CharSequence.
     */
    void setQuery(@NotNull CharSequence query);

    @NotNull O_2 resultsVisible();

    @NotNull O_2 proEnabled();

    @NotNull U_2 cursor();

    @NotNull O_2 resultCount();

    @NotNull BindingLifecycle2 searchBinding();

    @NotNull U_2 inputRequested();

    @NotNull U_2 hint();

    void confirm();

    void dismiss();

    void clear();
}
