/*
 * Holds the overlay's views. Each view is passed once to the constructor and kept in a final
 * field, and getRoot returns the root constraint layout as ViewBinding requires. Setting a
 * ConstraintLayout Group's visibility changes every view that group references, so each state
 * group shows or hides all of that state's views together. The text, thumbnail and progress fields
 * let callers fill in the state being shown.
 */
package overlay;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding of the upload-progress overlay shown over the main screen: its state groups
 * (uploading, failed, done), the texts of each, the thumbnail and the progress bar.
 */
public final class LoadingOverlay implements ViewBinding {

    /**
     * Private, so the root is reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Group uploadingStateGroup;
    @NonNull
    public final Group uploadFailedStateGroup;
    @NonNull
    public final Group doneStateGroup;
    @NonNull
    public final TextView uploadingText;
    @NonNull
    public final TextView uploadWaitingText;
    @NonNull
    public final TextView uploadFailedText;
    @NonNull
    public final TextView doneText;
    @NonNull
    public final View thumbnailImageLayout;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * No argument is checked here; the NonNull marks bind callers only through static analysis.
     */
    public LoadingOverlay(@NonNull ConstraintLayout rootView, @NonNull Group uploadingStateGroup,
                          @NonNull Group uploadFailedStateGroup, @NonNull Group doneStateGroup,
                          @NonNull TextView uploadingText, @NonNull TextView uploadWaitingText,
                          @NonNull TextView uploadFailedText, @NonNull TextView doneText,
                          @NonNull View thumbnailImageLayout, @NonNull ImageView thumbnail,
                          @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.uploadingStateGroup = uploadingStateGroup;
        this.uploadFailedStateGroup = uploadFailedStateGroup;
        this.doneStateGroup = doneStateGroup;
        this.uploadingText = uploadingText;
        this.uploadWaitingText = uploadWaitingText;
        this.uploadFailedText = uploadFailedText;
        this.doneText = doneText;
        this.thumbnailImageLayout = thumbnailImageLayout;
        this.thumbnail = thumbnail;
        this.progressBar = progressBar;
    }

    /**
     * Returns the same root instance on every call, as the ViewBinding contract expects.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
