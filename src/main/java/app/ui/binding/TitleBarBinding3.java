/*
 * Abstract data binding base for a title bar with a text view. It holds a TitleBarCountSource
 * variable that subclasses supply through setViewModel, and it reserves two local field slots for
 * observed values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.TitleBarCountSource;

import show.grip.presentation.shared.view.TitleBar;

@SuppressWarnings("InnerClassMayBeStatic")
public abstract class TitleBarBinding3 extends ViewDataBinding {

    public static final int layoutIndex = 0;

    public final @NonNull TextView titleText;
    public final @NonNull TitleBar titleBar;
    public TitleBarCountSource viewModel;

    public TitleBarBinding3(Object component, View view, TextView titleText, TitleBar titleBar) {
        super(component, view, 2);

        this.titleText = titleText;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(TitleBarCountSource viewModel);
}
