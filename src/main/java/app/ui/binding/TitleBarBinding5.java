/*
 * Abstract binding of a back button and a title bar to a TitleBarState, reserving two observable
 * slots for the subclass; inflate creates the concrete TitleBarBindingImpl without a binding
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import show.grip.R;

public abstract class TitleBarBinding5 extends ViewDataBinding {
    public static final int DEFAULT_VARIANT = 0;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton backButton;
    
    @NonNull
    public final show.grip.presentation.shared.view.TitleBar titleBar;
    

    // variable values
    public app.ui.contract.TitleBarState titleModel;

    public TitleBarBinding5(Object parent, android.view.View root, androidx.appcompat.widget.AppCompatButton backButton, show.grip.presentation.shared.view.TitleBar titleBar) {
        super(parent, root, 2);
        this.backButton = backButton;
        this.titleBar = titleBar;
    }

    public abstract void setTitleModel(app.ui.contract.TitleBarState titleBarState);

    /**
     * Inflates the title bar screen's layout (comment_view) and binds it.
     */
    @NonNull
    public static TitleBarBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated detached so root only supplies layout params.
        View view = inflater.inflate(R.layout.comment_view, root, false);
        // When attachToRoot is true, root must be non-null, since addView is then called on it.
        if (attachToRoot) {
            root.addView(view);
        }
        return new TitleBarBindingImpl(null, view);
    }
}
