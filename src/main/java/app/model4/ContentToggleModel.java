package app.model4;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

/**
 * Binding contract with separate click and toggle consumers.
 */
public interface ContentToggleModel {
    @NotNull
    io.reactivex.rxjava3.functions.Consumer<Unit> getClickConsumer();

    boolean isChecked();

    @NotNull
    io.reactivex.rxjava3.functions.Consumer<Unit> getToggleConsumer();

    String getImageUrl();

    boolean isEnabled();

    @NotNull
    CharSequence getText();
}
