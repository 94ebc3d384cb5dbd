/*
 * Binding contract for a non-null name and value, both strings.
 */
package app.model4;

import org.jetbrains.annotations.NotNull;

public interface ContentKeyValueModel {
    @NotNull
    String getName();

    @NotNull
    String getValue();
}
