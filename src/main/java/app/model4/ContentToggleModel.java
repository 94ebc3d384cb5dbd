package app.model4;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

/**
 * Binding contract with separate click and toggle consumers.
 */
public interface ContentToggleModel {
    @NotNull
    Py.g_2<Unit> getClickConsumer();

    boolean isChecked();

    @NotNull
    Py.g_2<Unit> getToggleConsumer();

    String getImageUrl();

    boolean isEnabled();

    @NotNull
    CharSequence getText();
}
