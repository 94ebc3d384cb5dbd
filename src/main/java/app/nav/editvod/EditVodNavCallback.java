/*
 * Callback for opening the edit-VOD screen with a given destination fragment.
 */
package app.nav.editvod;

import show.grip.presentation.editvod.EditVodNavDestFragment;

public interface EditVodNavCallback {
    void openEditVod(EditVodNavDestFragment editVodNavDestFragment);
}
