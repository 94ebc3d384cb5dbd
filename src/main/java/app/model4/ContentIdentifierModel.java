/*
 * Binding contract that exposes one non-null string id.
 */
package app.model4;

import org.jetbrains.annotations.NotNull;

public interface ContentIdentifierModel {
    @NotNull
    String getId();
}
