/*
 * Binding contract that exposes one non-null LiveData of raw type.
 */
package app.model4;

import org.jetbrains.annotations.NotNull;

public interface ContentViewOwnerModel {
    @NotNull
    androidx.lifecycle.LiveData getData();
}
