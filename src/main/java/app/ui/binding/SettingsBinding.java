/*
 * Abstract data binding for a screen made of a title bar above seven arrow-style settings rows,
 * driven by NavigationCallbacks given to the abstract setter. The static inflate lets
 * DataBindingUtil build the concrete subclass for customer_service_view and fill every row field,
 * so callers set the callbacks after inflating.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import show.grip.presentation.shared.view.TitleBar;
import show.grip.presentation.shared.view.settings.SettingsArrowItemView;

import app.ui.contract.NavigationCallbacks;

public abstract class SettingsBinding extends ViewDataBinding {
    public static final int sIndex = 0;

    public @NonNull final SettingsArrowItemView firstItem;
    public @NonNull final SettingsArrowItemView secondItem;
    public @NonNull final SettingsArrowItemView thirdItem;
    public @NonNull final SettingsArrowItemView fourthItem;
    public @NonNull final SettingsArrowItemView fifthItem;
    public @NonNull final SettingsArrowItemView sixthItem;
    public @NonNull final SettingsArrowItemView seventhItem;
    public @NonNull final TitleBar titleBar;
    public NavigationCallbacks mNavigationCallbacks;

    public SettingsBinding(Object _bindingComponent, View _root, SettingsArrowItemView firstItem,
            SettingsArrowItemView secondItem, SettingsArrowItemView thirdItem, SettingsArrowItemView fourthItem,
            SettingsArrowItemView fifthItem, SettingsArrowItemView sixthItem, SettingsArrowItemView seventhItem,
            TitleBar titleBar) {
        // Three observable field slots are reserved for the subclass.
        super(_bindingComponent, _root, 3);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
        this.seventhItem = seventhItem;
        this.titleBar = titleBar;
    }

    public abstract void setNavigationCallbacks(NavigationCallbacks NavigationCallbacks);

    /** The customer service screen (customer_service_view). */
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With a null root the inflater creates the view without parent layout parameters and does
        // not attach it, whatever attachToRoot says.
        return DataBindingUtil.inflate(inflater, show.grip.R.layout.customer_service_view, root, attachToRoot);
    }
}
