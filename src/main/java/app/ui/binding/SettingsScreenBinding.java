/*
 * Holds typed references for the settings screen: a category header, one switch row, twelve arrow
 * rows and a title bar. The binding carries two variables, an ActionBarContract view model and the
 * SettingsNavDestFragment, each with an abstract setter left to a concrete subclass. The static
 * inflate gets that subclass through ViewDataBinding.inflateInternal from settings_view. Arrow
 * rows are named only by position, so which setting each one stands for is fixed by the layout,
 * not here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.ActionBarContract;
import show.grip.R;
import show.grip.presentation.settings.SettingsNavDestFragment;
import show.grip.presentation.shared.view.TitleBar;
import show.grip.presentation.shared.view.settings.SettingsArrowItemView;
import show.grip.presentation.shared.view.settings.SettingsCategoryView;
import show.grip.presentation.shared.view.settings.SettingsSwitchItemView;

public abstract class SettingsScreenBinding extends ViewDataBinding {
    @NonNull
    public final SettingsCategoryView categoryView;
    public static final int defaultValue = 0;

    @NonNull
    public final SettingsArrowItemView eighthArrowItem;
    @NonNull
    public final SettingsArrowItemView eleventhArrowItem;
    /**
     * Second bound variable next to viewModel, assigned through setFragment.
     */
    public SettingsNavDestFragment fragment;
    @NonNull
    public final SettingsArrowItemView fifthArrowItem;
    @NonNull
    public final SettingsArrowItemView firstArrowItem;
    @NonNull
    public final SettingsArrowItemView fourthArrowItem;

    @NonNull
    public final SettingsArrowItemView ninthArrowItem;
    @NonNull
    public final SettingsArrowItemView secondArrowItem;

    @NonNull
    public final SettingsArrowItemView seventhArrowItem;

    @NonNull
    public final SettingsArrowItemView sixthArrowItem;
    /**
     * The only toggle row; every other row is an arrow item.
     */
    @NonNull
    public final SettingsSwitchItemView switchItem;

    @NonNull
    public final SettingsArrowItemView tenthArrowItem;
    @NonNull
    public final SettingsArrowItemView thirdArrowItem;

    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final SettingsArrowItemView twelfthArrowItem;

    public ActionBarContract viewModel;

    public abstract void setFragment(SettingsNavDestFragment settingsNavDestFragment);

    public abstract void setViewModel(ActionBarContract actionBarContract);

    @NonNull
    public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates settings_view, attaches it when attachToRoot is true and
        // returns the binding registered for that layout, with no DataBindingComponent. The result
        // is cast unchecked, so the layout must map to a subclass of this class.
        return ViewDataBinding.<SettingsScreenBinding>inflateInternal(inflater, R.layout.settings_view, root, attachToRoot, null);
    }

    /**
     * The parameter order does not follow the field order: the title bar comes between the tenth
     * and eleventh arrow items, and the category and switch come first, so callers must pass views
     * in exactly these positions.
     */
    public SettingsScreenBinding(Object obj, View view, SettingsCategoryView settingsCategoryView, SettingsSwitchItemView settingsSwitchItemView, SettingsArrowItemView settingsArrowItemView, SettingsArrowItemView settingsArrowItemView2, SettingsArrowItemView settingsArrowItemView3, SettingsArrowItemView settingsArrowItemView4, SettingsArrowItemView settingsArrowItemView5, SettingsArrowItemView settingsArrowItemView6, SettingsArrowItemView settingsArrowItemView7, SettingsArrowItemView settingsArrowItemView8, SettingsArrowItemView settingsArrowItemView9, SettingsArrowItemView settingsArrowItemView10, TitleBar titleBar2, SettingsArrowItemView settingsArrowItemView11, SettingsArrowItemView settingsArrowItemView12) {
        // Eight observable-field slots reserved in the ViewDataBinding base.
        super(obj, view, 8);
        this.categoryView = settingsCategoryView;
        this.switchItem = settingsSwitchItemView;
        this.firstArrowItem = settingsArrowItemView;
        this.secondArrowItem = settingsArrowItemView2;
        this.thirdArrowItem = settingsArrowItemView3;
        this.fourthArrowItem = settingsArrowItemView4;
        this.fifthArrowItem = settingsArrowItemView5;
        this.sixthArrowItem = settingsArrowItemView6;
        this.seventhArrowItem = settingsArrowItemView7;
        this.eighthArrowItem = settingsArrowItemView8;
        this.ninthArrowItem = settingsArrowItemView9;
        this.tenthArrowItem = settingsArrowItemView10;
        this.titleBar = titleBar2;
        this.eleventhArrowItem = settingsArrowItemView11;
        this.twelfthArrowItem = settingsArrowItemView12;
    }
}
