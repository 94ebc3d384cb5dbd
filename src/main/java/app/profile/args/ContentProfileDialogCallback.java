/*
 * Callback contract whose single method receives a ContentProfileDialogFragment.
 */
package app.profile.args;

import show.grip.presentation.contentprofile.view.ContentProfileDialogFragment;

public interface ContentProfileDialogCallback {
    void onContentProfileDialog(ContentProfileDialogFragment fragment);
}
