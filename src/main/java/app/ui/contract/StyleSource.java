package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Items, enabled state, style and the click consumers of the nine clickable texts.
 */
public interface StyleSource {

    @NotNull LiveData getItems();

    @NotNull LiveData<Boolean> getEnabled();

    @NotNull StyleInfo getStyle();

    /**
     * Every clickable text has its own Unit consumer, so each click is routed on its own.
     */
    @NotNull Consumer<Unit> getEditUrl();

    @NotNull Consumer<Unit> getShareUrl();

    @NotNull Consumer<Unit> getSaveUrl();

    @NotNull Consumer<Unit> getReportUrl();

    @NotNull Consumer<Unit> getCallNumber();

    @NotNull Consumer<Unit> getMapUrl();

    @NotNull Consumer<Unit> getFavoriteUrl();

    @NotNull Consumer<Unit> getMoreUrl();

    @NotNull Consumer<Unit> getDefaultUrl();
}
