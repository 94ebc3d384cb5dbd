package app.model4;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import kotlin.ranges.IntProgression;
import app.shorts.ChannelCallback;

/**
 * Binding contract for a paged item list with a current index.
 */
public interface ContentPageModel {
    @NotNull
    ArrayList getItems();

    @NotNull
    androidx.lifecycle.MediatorLiveData getCurrentIndex();

    @NotNull
    ChannelCallback getChannelCallback();

    void onSelect(@NotNull IntProgression selectionEvent);

    @NotNull
    String getTitle();

    void onMoreClick();
}
