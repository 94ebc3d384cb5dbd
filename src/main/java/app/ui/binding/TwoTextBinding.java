package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for two text views around an included simple layout, whose binding is kept as a
 * field.
 */
public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final SimpleBinding contentView;
    @NonNull
    public final TextView secondText;

    public TwoTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
            @NonNull SimpleBinding contentView, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.contentView = contentView;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
