/*
 * Abstract binding that only keeps two text views handed to its constructor; passing 0 observer
 * slots leaves it with none to register observable fields in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class TwoTextBinding5 extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    public TwoTextBinding5(Object bindingComponent, View view, TextView primaryText, TextView secondaryText) {
        super(bindingComponent, view, 0);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
