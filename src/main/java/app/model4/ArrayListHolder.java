/*
 * Exposes one raw ArrayList with no declared element type; the getter is marked non-null.
 */
package app.model4;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface ArrayListHolder {
    @NotNull
    ArrayList getList();
}
