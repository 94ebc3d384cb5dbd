package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import events.Consumer2;

/**
 * Style state and the click consumers for each formatting action.
 */
public interface StyleSource {

    @NotNull MutableLiveData activeStyle();

    @NotNull LiveData<Boolean> styleEnabled();

    @NotNull CardRenderers getStyle();

    /**
     * Every formatting button has its own Unit consumer, so each click is routed on its own.
     */
    @NotNull Consumer2<Unit> boldClicks();

    @NotNull Consumer2<Unit> italicClicks();

    @NotNull Consumer2<Unit> underlineClicks();

    @NotNull Consumer2<Unit> headingClicks();

    @NotNull Consumer2<Unit> strikeClicks();

    @NotNull Consumer2<Unit> listClicks();

    @NotNull Consumer2<Unit> quoteClicks();

    @NotNull Consumer2<Unit> codeClicks();

    @NotNull Consumer2<Unit> linkClicks();
}
