/*
 * Abstract binding of one TextView to a ContentClickModel with no observable slots; the subclass
 * implements setTextModel to bind it.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VARIANT = 0;

    @NonNull
    public final android.widget.TextView textView;
    

    // variable values
    public app.model4.ContentClickModel textModel;

    public TextBinding2(Object parent, android.view.View root, android.widget.TextView textView) {
        super(parent, root, 0);
        this.textView = textView;
    }

    public abstract void setTextModel(app.model4.ContentClickModel contentText);
}
