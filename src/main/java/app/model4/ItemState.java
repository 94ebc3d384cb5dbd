/*
 * Gives an enabled flag, along with a subtitle, a label and an icon name, all three marked
 * non-null.
 */
package app.model4;

import org.jetbrains.annotations.NotNull;

public interface ItemState {

    boolean isEnabled();

    @NotNull
    String getSubtitle();

    @NotNull
    CharSequence getLabel();

    @NotNull
    String getIconName();
}
