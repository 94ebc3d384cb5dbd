package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Style state and the click consumers for each formatting action.
 */
public interface StyleSource {

    @NotNull MutableLiveData activeStyle();

    @NotNull LiveData<Boolean> styleEnabled();

    @NotNull Object getStyle();

    /**
     * Every formatting button has its own Unit consumer, so each click is routed on its own.
     */
    @NotNull Consumer<Unit> boldClicks();

    @NotNull Consumer<Unit> italicClicks();

    @NotNull Consumer<Unit> underlineClicks();

    @NotNull Consumer<Unit> headingClicks();

    @NotNull Consumer<Unit> strikeClicks();

    @NotNull Consumer<Unit> listClicks();

    @NotNull Consumer<Unit> quoteClicks();

    @NotNull Consumer<Unit> codeClicks();

    @NotNull Consumer<Unit> linkClicks();
}
