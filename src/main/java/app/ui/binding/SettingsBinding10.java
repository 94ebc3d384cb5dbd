package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import show.grip.presentation.shared.view.TitleBar;
import show.grip.presentation.shared.view.settings.SettingsArrowItemView;
import show.grip.presentation.shared.view.settings.SettingsSwitchItemView;

/**
 * Plain view binding for a settings screen: holds references to the inflated views with no
 * observers, dirty flags or rebind step.
 */
public final class SettingsBinding10 implements ViewBinding {

    @NonNull public final ConstraintLayout root;
    @NonNull public final SettingsSwitchItemView switchItem;
    @NonNull public final TextView titleText;
    @NonNull public final SettingsArrowItemView arrowItem1;
    @NonNull public final SettingsArrowItemView arrowItem2;
    @NonNull public final TitleBar titleBar;
    @NonNull public final SettingsArrowItemView arrowItem3;
    @NonNull public final SettingsArrowItemView arrowItem4;

    /**
     * Every view is required; the constructor stores them as given without checking for null.
     */
    public SettingsBinding10(@NonNull ConstraintLayout root,
                             @NonNull SettingsSwitchItemView switchItem,
                             @NonNull TextView titleText,
                             @NonNull SettingsArrowItemView arrowItem1,
                             @NonNull SettingsArrowItemView arrowItem2,
                             @NonNull TitleBar titleBar,
                             @NonNull SettingsArrowItemView arrowItem3,
                             @NonNull SettingsArrowItemView arrowItem4) {
        this.root = root;
        this.switchItem = switchItem;
        this.titleText = titleText;
        this.arrowItem1 = arrowItem1;
        this.arrowItem2 = arrowItem2;
        this.titleBar = titleBar;
        this.arrowItem3 = arrowItem3;
        this.arrowItem4 = arrowItem4;
    }

    /**
     * The root constraint layout is the view to attach to the host.
     */
    @NonNull @Override public final View getRoot() { return root; }
}
