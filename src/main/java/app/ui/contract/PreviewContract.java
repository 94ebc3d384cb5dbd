package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import com.jakewharton.rxrelay3.Relay;
import filter.ValueSource;
import androidx.lifecycle.MediatorLiveData;

/**
 * Preview contract covering channel events, system bar appearance, back presses and the web view
 * source.
 */
public interface PreviewContract {
    @NotNull Relay channelEvents();

    /**
     * The Boolean flags for light status and navigation bars are observable, so bar appearance can
     * follow changes.
     */
    @NotNull MediatorLiveData<Boolean> statusBarLight();

    @NotNull MediatorLiveData<Boolean> navigationBarLight();

    @NotNull LiveData initialNoteIndex();

    /**
     * Back presses are signalled as Unit values that carry no data.
     */
    @NotNull MediatorLiveData<Unit> backPressEvents();

    @NotNull Object channelCallback();

    @NotNull ValueSource webViewSource();
}
