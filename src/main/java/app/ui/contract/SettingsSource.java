package app.ui.contract;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

import content.ContentState;
import flow.Flow2;

/**
 * Settings streams: Flow2 members emit events, while U_2 and O_2 members hold current values.
 */
public interface SettingsSource {

    @NotNull Flow2 languageEvents();

    @NotNull Flow2 boldFirstLineEvents();

    @NotNull U_2 languageNames();

    @NotNull U_2 volume();

    @NotNull Flow2 fontEvents();

    @NotNull Flow2 ratingEvents();

    @NotNull U_2 lineSpacing();

    @NotNull Flow2 telemetryEvents();

    @NotNull O_2 textSize();

    @NotNull Flow2 multilineEvents();

    @NotNull Flow2 preferenceEvents();

    @NotNull U_2 tabSize();

    /**
     * ContentState is returned directly rather than through an observable holder.
     */
    @NotNull ContentState contentState();

    @NotNull U_2 maxHeight();
}
