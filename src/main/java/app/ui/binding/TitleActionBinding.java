/*
 * Abstract data binding for a screen with a title bar, a text view and a button, bound to a
 * TitleActionViewModel set through setViewModel. The static inflate builds the layout's registered
 * binding through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import show.grip.presentation.shared.view.TitleBar;

import app.ui.contract.TitleActionViewModel;

public abstract class TitleActionBinding extends ViewDataBinding {
    public static final int defaultFlag = 0;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final TextView text;

    @NonNull
    public final TitleBar titleBar;

    public TitleActionViewModel viewModel;

    public TitleActionBinding(Object componentBinding, View root, AppCompatButton button, TextView text, TitleBar titleBar) {
        // Reserves trackers for five observable local fields.
        super(componentBinding, root, 5);
        this.button = button;
        this.text = text;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(TitleActionViewModel ViewModel);

    /** Inflates optional_personal_info_view, whose mapper case builds the concrete binding (SettingsMenuBinding). */
    @NonNull
    public static TitleActionBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the result is cast to this type, so the layout's
        // binding must extend it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, show.grip.R.layout.optional_personal_info_view, root, attachToRoot);
    }
}
