/*
 * Contract for a paged tab view: its page items, whether a next page exists, observable title and
 * selected page, and a page-selection hook.
 */
package app.banner7;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface TabPagerView {

    @NotNull
    ArrayList getPageItems();

    boolean hasNextPage();

    @NotNull
    LiveData<CharSequence> getTitle();

    @NotNull
    LiveData<Integer> getSelectedPage();

    void onPageSelected(int position);
}
