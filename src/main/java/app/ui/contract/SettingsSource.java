package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import content.state.ContentState;
import com.jakewharton.rxrelay3.Relay;

/**
 * Settings streams: Relay members emit events, while LiveData and MutableLiveData members hold current values.
 */
public interface SettingsSource {

    @NotNull Relay languageEvents();

    @NotNull Relay boldFirstLineEvents();

    @NotNull LiveData languageNames();

    @NotNull LiveData volume();

    @NotNull Relay fontEvents();

    @NotNull Relay ratingEvents();

    @NotNull LiveData lineSpacing();

    @NotNull Relay telemetryEvents();

    @NotNull MutableLiveData textSize();

    @NotNull Relay multilineEvents();

    @NotNull Relay preferenceEvents();

    @NotNull LiveData tabSize();

    /**
     * ContentState is returned directly rather than through an observable holder.
     */
    @NotNull ContentState contentState();

    @NotNull LiveData maxHeight();
}
