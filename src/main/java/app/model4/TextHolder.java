/*
 * Exposes one string, marked non-null.
 */
package app.model4;

import org.jetbrains.annotations.NotNull;

public interface TextHolder {

    @NotNull
    String getText();
}
