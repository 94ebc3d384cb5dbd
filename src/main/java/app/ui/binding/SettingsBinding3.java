/*
 * Declares an abstract data binding for a settings screen with a title bar, a label, a container
 * and four SettingsSwitchItemView rows; a concrete subclass implements setSettings to hold a
 * SettingsModel in settings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import settings.SettingsModel;
import show.grip.presentation.shared.view.TitleBar;
import show.grip.presentation.shared.view.settings.SettingsSwitchItemView;

public abstract class SettingsBinding3 extends ViewDataBinding {

    /**
     * Assigned 0 in the static block below and never changed, since it is final.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public SettingsModel settings;

    @NonNull
    public final SettingsSwitchItemView firstSwitch;

    @NonNull
    public final TextView label;

    @NonNull
    public final SettingsSwitchItemView secondSwitch;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final SettingsSwitchItemView thirdSwitch;

    @NonNull
    public final SettingsSwitchItemView fourthSwitch;

    @NonNull
    public final TitleBar titleBar;

    public SettingsBinding3(Object _bindingComponent, View _root,
        SettingsSwitchItemView firstSwitch, TextView label,
        SettingsSwitchItemView secondSwitch, ConstraintLayout container,
        SettingsSwitchItemView thirdSwitch, SettingsSwitchItemView fourthSwitch,
        TitleBar titleBar) {
        // 5 sets how many local observable fields ViewDataBinding reserves as observer slots for a
        // subclass; the views are stored exactly as passed, with no lookup by id.
        super(_bindingComponent, _root, 5);
        this.firstSwitch = firstSwitch;
        this.label = label;
        this.secondSwitch = secondSwitch;
        this.container = container;
        this.thirdSwitch = thirdSwitch;
        this.fourthSwitch = fourthSwitch;
        this.titleBar = titleBar;
    }

    public abstract void setSettings(SettingsModel settings);
}
