/*
 * Contract for a permission that can be checked, named and requested.
 */
package app.permission.api;

import org.jetbrains.annotations.NotNull;

public interface PermissionHandler {
    boolean isGranted();

    @NotNull
    String getPermissionName();

    void requestPermission();
}
