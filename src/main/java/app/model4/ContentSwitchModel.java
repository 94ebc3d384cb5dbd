package app.model4;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

/**
 * Binding contract for a checked switch with text.
 */
public interface ContentSwitchModel {
    boolean isChecked();

    @NotNull
    Py.g_2<Unit> getClickConsumer();

    @NotNull
    CharSequence getText();
}
