/*
 * Holds a root view, two progress bars and a message text for plain view binding, with no data
 * variables or rebind logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProgressLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ProgressBar secondProgressBar;
    @NonNull
    public final TextView messageText;

    public ProgressLayoutBinding(@NonNull View rootView, @NonNull ProgressBar progressBar, @NonNull ProgressBar secondProgressBar, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.secondProgressBar = secondProgressBar;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the root view passed at construction, the view to attach to a parent or set as
        // content.
        return this.rootView;
    }
}
