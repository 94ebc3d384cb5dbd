package app.model4;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

/**
 * Binding contract for a checked switch with text.
 */
public interface ContentSwitchModel {
    boolean isChecked();

    @NotNull
    io.reactivex.rxjava3.functions.Consumer<Unit> getClickConsumer();

    @NotNull
    CharSequence getText();
}
