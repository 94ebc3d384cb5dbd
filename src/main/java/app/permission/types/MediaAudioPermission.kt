/*
 * Maps audio media access to the platform permissions that the running Android version needs.
 */
package app.permission.types

import android.Manifest
import android.os.Build

data object MediaAudioPermission : Permission() {
    /**
     * This is a getter, so the version is checked on each read: TIRAMISU and later ask for
     * READ_MEDIA_AUDIO alone, and earlier versions ask for both external storage permissions.
     */
    override val permissions: Set<String>
        get() =
            if (Build.VERSION_CODES.TIRAMISU <= Build.VERSION.SDK_INT) {
                setOf(
                    Manifest.permission.READ_MEDIA_AUDIO
                )
            } else {
                setOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }

    override fun toString(): String {
        return "MediaAudioPermission"
    }
}
