package app.model4;

import android.os.Parcelable;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import kotlin.ranges.IntProgression;

/**
 * Binding contract for a banner carousel whose scroll state is consumed as Parcelable.
 */
public interface ContentBannerModel {
    @NotNull
    ArrayList getItems();

    @NotNull
    androidx.lifecycle.MediatorLiveData getCurrentIndex();

    @NotNull
    io.reactivex.rxjava3.functions.Consumer<Parcelable> getScrollStateConsumer();

    void onSelect(@NotNull IntProgression selectionEvent);

    int getPaddingEnd();

    @NotNull
    String getTitle();

    void onMoreClick();
}
