/*
 * Callback contract for showing an edit-profile screen from a given navigation destination.
 */
package app.callbacks3;

import show.grip.presentation.editprofle.EditProfileNavDestFragment;

public interface EditProfileView {

    void showEditProfile(EditProfileNavDestFragment destination);
}
