/*
 * Abstract binding for personal_info_view holding three SettingsArrowItemView rows, a TitleBar and
 * a SettingsViewModel field; the concrete subclass implements setViewModel and does the binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.SettingsViewModel;

import show.grip.presentation.shared.view.TitleBar;
import show.grip.presentation.shared.view.settings.SettingsArrowItemView;

public abstract class SettingsArrowBinding extends ViewDataBinding {

    @NonNull
    public final SettingsArrowItemView firstArrow;

    @NonNull
    public final SettingsArrowItemView secondArrow;

    @NonNull
    public final SettingsArrowItemView thirdArrow;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Assigning this field directly bypasses setViewModel, so the subclass gets no chance to react
     * to the change.
     */
    public SettingsViewModel viewModel;

    public SettingsArrowBinding(Object _bindingComponent, View _root, SettingsArrowItemView firstArrow, SettingsArrowItemView secondArrow, SettingsArrowItemView thirdArrow, TitleBar titleBar) {
        // Reserves seven observable-field slots for the concrete subclass.
        super(_bindingComponent, _root, 7);
        this.firstArrow = firstArrow;
        this.secondArrow = secondArrow;
        this.thirdArrow = thirdArrow;
        this.titleBar = titleBar;
    }

    public static final int DEFAULT_ID = 0;

    /** Inflates personal_info_view, whose mapper case builds the concrete binding (SettingsArrowBinding2). */
    @NonNull
    public static SettingsArrowBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, show.grip.R.layout.personal_info_view, root, attachToRoot);
    }

    public abstract void setViewModel(SettingsViewModel ViewModel);
}
