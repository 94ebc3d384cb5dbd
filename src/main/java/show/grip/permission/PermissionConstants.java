/*
 * Holds a one-element array naming Android's media audio read permission.
 */
package show.grip.permission;

import org.jetbrains.annotations.NotNull;

public final class PermissionConstants {

    @NotNull
    public static final String[] mediaAudioPermissions = {"android.permission.READ_MEDIA_AUDIO"};
}
