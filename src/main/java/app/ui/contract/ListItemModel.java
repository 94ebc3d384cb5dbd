/*
 * Read-only list row: a non-null title, selected and loading flags, and a no-argument action that
 * returns Unit.
 */
package app.ui.contract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface ListItemModel {
    @NotNull
    String getTitle();

    boolean isSelected();

    boolean isLoading();

    @NotNull
    Function0<Unit> getAction();
}
