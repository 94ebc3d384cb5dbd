/*
 * A view-binding holder for a guest settings screen: a title bar, a title text, one switch item
 * and four arrow items under a ConstraintLayout root. inflate builds the layout and hands its root
 * to bind. bind looks up each child by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. The constructor only stores the views it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import show.grip.R;
import show.grip.presentation.shared.view.TitleBar;
import show.grip.presentation.shared.view.settings.SettingsArrowItemView;
import show.grip.presentation.shared.view.settings.SettingsSwitchItemView;

public final class SettingsBinding10 implements ViewBinding {

    @NonNull public final ConstraintLayout root;
    @NonNull public final SettingsSwitchItemView switchItem;
    @NonNull public final TextView titleText;
    @NonNull public final SettingsArrowItemView arrowItem1;
    @NonNull public final SettingsArrowItemView arrowItem2;
    @NonNull public final TitleBar titleBar;
    @NonNull public final SettingsArrowItemView arrowItem3;
    @NonNull public final SettingsArrowItemView arrowItem4;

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

    @NonNull @Override public final View getRoot() { return root; }

    @NonNull
    public static SettingsBinding10 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards lets bind receive the
        // layout's own root; with true, LayoutInflater would return the parent instead.
        View root = inflater.inflate(R.layout.guest_settings_view, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding10 bind(@NonNull View rootView) {
        // id always holds the lookup in progress, so when the chain stops, the exception names the
        // missing view; for example, if arrow_item2 is absent, the chain exits with id equal to
        // R.id.arrow_item2 after finding the three views before it.
        int id = R.id.switch_item;
        // findViewById searches rootView and its descendants; a view that has the right id but the
        // wrong type fails with ClassCastException at the assignment, not with the missing-view
        // error.
        SettingsSwitchItemView switchItem = rootView.findViewById(id);
        if (switchItem != null) {
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText != null) {
                id = R.id.arrow_item1;
                SettingsArrowItemView arrowItem1 = rootView.findViewById(id);
                if (arrowItem1 != null) {
                    id = R.id.arrow_item2;
                    SettingsArrowItemView arrowItem2 = rootView.findViewById(id);
                    if (arrowItem2 != null) {
                        id = R.id.titleBar;
                        TitleBar titleBar = rootView.findViewById(id);
                        if (titleBar != null) {
                            id = R.id.arrow_item3;
                            SettingsArrowItemView arrowItem3 = rootView.findViewById(id);
                            if (arrowItem3 != null) {
                                id = R.id.arrow_item4;
                                SettingsArrowItemView arrowItem4 = rootView.findViewById(id);
                                if (arrowItem4 != null) {
                                    // rootView itself must be a ConstraintLayout; any other root
                                    // type fails here with ClassCastException.
                                    return new SettingsBinding10((ConstraintLayout) rootView, switchItem, titleText,
                                            arrowItem1, arrowItem2, titleBar, arrowItem3, arrowItem4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // package:type/entry form for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
