package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import content.ContentState;
import flow.Flow2;

/**
 * Settings streams: Flow2 members emit events, while LiveData and MutableLiveData members hold current values.
 */
public interface SettingsSource {

    @NotNull Flow2 languageEvents();

    @NotNull Flow2 boldFirstLineEvents();

    @NotNull LiveData languageNames();

    @NotNull LiveData volume();

    @NotNull Flow2 fontEvents();

    @NotNull Flow2 ratingEvents();

    @NotNull LiveData lineSpacing();

    @NotNull Flow2 telemetryEvents();

    @NotNull MutableLiveData textSize();

    @NotNull Flow2 multilineEvents();

    @NotNull Flow2 preferenceEvents();

    @NotNull LiveData tabSize();

    /**
     * ContentState is returned directly rather than through an observable holder.
     */
    @NotNull ContentState contentState();

    @NotNull LiveData maxHeight();
}
