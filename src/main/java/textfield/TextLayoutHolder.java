/*
 * Holds one f_2 layout, set once at construction and marked non-null.
 */
package textfield;

import textfield.f_2;

import org.jetbrains.annotations.NotNull;

public final class TextLayoutHolder {
    @NotNull
    public final f_2 layout;

    public TextLayoutHolder(@NotNull f_2 layout) {
        this.layout = layout;
    }
}
