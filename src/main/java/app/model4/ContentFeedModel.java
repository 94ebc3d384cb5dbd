package app.model4;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.paging.PageCallback;
import app.paging.PageListener;

/**
 * Binding contract for a looping-capable pager with a live title.
 */
public interface ContentFeedModel {
    @NotNull
    ArrayList getPages();

    @NotNull
    LiveData<Integer> getCurrentPage();

    @NotNull
    LiveData<CharSequence> getTitle();

    @NotNull
    PageCallback getPageCallback();

    @NotNull
    PageListener getPageListener();

    boolean isLoopEnabled();
}
