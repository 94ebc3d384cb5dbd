/*
 * Gives a non-null value and a non-null key, plus an RxJava Consumer that accepts Unit signals.
 */
package app.model4;

import org.jetbrains.annotations.NotNull;

public interface ThreeStringState {

    @NotNull
    String getValue();

    @NotNull
    String getKey();

    @NotNull
    io.reactivex.rxjava3.functions.Consumer<kotlin.Unit> getEvents();
}
