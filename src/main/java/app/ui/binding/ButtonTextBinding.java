package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

/**
 * Plain view holder for a button with a caption; the root may be any View type.
 */
public final class ButtonTextBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final View rootView;

    public ButtonTextBinding(@NonNull View rootView, @NonNull AppCompatButton actionButton, @NonNull TextView captionText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
