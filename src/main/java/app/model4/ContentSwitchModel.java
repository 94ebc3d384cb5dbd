package app.model4;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

/**
 * Binding contract for a text row that can be hidden and whose click goes to an action.
 */
public interface ContentSwitchModel {
    boolean isVisible();

    @NotNull
    io.reactivex.rxjava3.functions.Consumer<Unit> getAction();

    @NotNull
    CharSequence getText();
}
