/*
 * Holds typed references to the views of the notification_settings_fragment layout: fifteen switch
 * rows, a loading bar, two section containers, the sound section wrapped in a TitleItemBinding and
 * the toolbar wrapped in an ImageButtonBinding. inflate builds the view tree and hands it to bind.
 * bind looks each view up by ID and passes it to the constructor by position. Each switch row goes
 * through SwitchRowBinding.bind, which resolves that row's own label, switch and description.
 * getRoot returns the top ConstraintLayout.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.dalleno.notification.R;

public final class ExpandedSettingsBinding implements ViewBinding {
    
    /**
     * Bound to the marketing row.
     */
    @NonNull
    public final SwitchRowBinding eighthRow;
    /**
     * Bound to the post row.
     */
    @NonNull
    public final SwitchRowBinding eleventhRow;
    /**
     * Bound to the wish row, the last row argument in bind.
     */
    @NonNull
    public final SwitchRowBinding fifteenthRow;
    /**
     * Bound to the keyword row.
     */
    @NonNull
    public final SwitchRowBinding fifthRow;
    /**
     * Bound to the cart row; each ordinal name counts position among bind's row arguments.
     */
    @NonNull
    public final SwitchRowBinding firstRow;
    /**
     * Bound to the story row.
     */
    @NonNull
    public final SwitchRowBinding fourteenthRow;
    /**
     * Bound to the inquiry row.
     */
    @NonNull
    public final SwitchRowBinding fourthRow;
    /**
     * The view with the loading ID, cast to ContentLoadingProgressBar.
     */
    @NonNull
    public final ContentLoadingProgressBar loadingBar;
    /**
     * Bound to the night recommend row.
     */
    @NonNull
    public final SwitchRowBinding ninthRow;
    /**
     * The influencer section container.
     */
    @NonNull
    public final LinearLayoutCompat optionsList;
    /**
     * The live section container.
     */
    @NonNull
    public final LinearLayoutCompat optionsList2;
    /**
     * The sound section, with its sound text as titleText.
     */
    @NonNull
    public final TitleItemBinding infoPanel;
    /**
     * Bound to the content comment row.
     */
    @NonNull
    public final SwitchRowBinding secondRow;
    /**
     * Bound to the live row.
     */
    @NonNull
    public final SwitchRowBinding seventhRow;
    /**
     * Bound to the like row.
     */
    @NonNull
    public final SwitchRowBinding sixthRow;
    /**
     * The toolbar, whose back button becomes its closeButton.
     */
    @NonNull
    public final ImageButtonBinding tagView;
    /**
     * Bound to the notice row.
     */
    @NonNull
    public final SwitchRowBinding tenthRow;
    /**
     * Bound to the follow row.
     */
    @NonNull
    public final SwitchRowBinding thirdRow;
    /**
     * Bound to the shopping row.
     */
    @NonNull
    public final SwitchRowBinding thirteenthRow;
    /**
     * Bound to the review row.
     */
    @NonNull
    public final SwitchRowBinding twelfthRow;
    /**
     * The layout's top view, cast from the view given to bind.
     */
    @NonNull
    public final ConstraintLayout root;
    
    /**
     * The argument order differs from the field declaration order, and bind relies on it by
     * position. Most arguments share the SwitchRowBinding type, so swapping two of them still
     * compiles but binds the wrong row; change the constructor and bind together.
     */
    public ExpandedSettingsBinding(@NonNull ConstraintLayout root, @NonNull SwitchRowBinding firstRow, @NonNull SwitchRowBinding secondRow, @NonNull ContentLoadingProgressBar loadingBar, @NonNull SwitchRowBinding thirdRow, @NonNull LinearLayoutCompat optionsList, @NonNull SwitchRowBinding fourthRow, @NonNull SwitchRowBinding fifthRow, @NonNull SwitchRowBinding sixthRow, @NonNull SwitchRowBinding seventhRow, @NonNull LinearLayoutCompat optionsList2, @NonNull SwitchRowBinding eighthRow, @NonNull SwitchRowBinding ninthRow, @NonNull SwitchRowBinding tenthRow, @NonNull TitleItemBinding infoPanel, @NonNull SwitchRowBinding eleventhRow, @NonNull SwitchRowBinding twelfthRow, @NonNull SwitchRowBinding thirteenthRow, @NonNull SwitchRowBinding fourteenthRow, @NonNull ImageButtonBinding tagView, @NonNull SwitchRowBinding fifteenthRow) {
        this.root = root;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.loadingBar = loadingBar;
        this.thirdRow = thirdRow;
        this.optionsList = optionsList;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.seventhRow = seventhRow;
        this.optionsList2 = optionsList2;
        this.eighthRow = eighthRow;
        this.ninthRow = ninthRow;
        this.tenthRow = tenthRow;
        this.infoPanel = infoPanel;
        this.eleventhRow = eleventhRow;
        this.twelfthRow = twelfthRow;
        this.thirteenthRow = thirteenthRow;
        this.fourteenthRow = fourteenthRow;
        this.tagView = tagView;
        this.fifteenthRow = fifteenthRow;
    }
    
    // The notification settings screen's layout (NotificationSettingsNavDestFragment); rows are named by
    // their setting in the layout.
    @NonNull
    public static ExpandedSettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so the root gets its layout params from
        // parent; it is then added by hand only when asked. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.notification_settings_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpandedSettingsBinding bind(@NonNull View view) {
        // These two are fetched first because their own children are then searched inside them
        // when the TitleItemBinding and ImageButtonBinding are built.
        View infoPanel = ViewBindings.findChildViewById(view, R.id.notification_settings_sound);
        View tagView = ViewBindings.findChildViewById(view, R.id.notification_settings_toolbar);
        // The loading bar and the two section containers sit between the rows here, in the same
        // places as in the constructor's parameter list.
        return new ExpandedSettingsBinding(
            (ConstraintLayout) view,
            row(view, R.id.notification_settings_cart),
            row(view, R.id.notification_settings_content_comment),
            (ContentLoadingProgressBar) ViewBindings.findChildViewById(view, R.id.notification_settings_loading),
            row(view, R.id.notification_settings_follow),
            (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.notification_settings_influencer_section),
            row(view, R.id.notification_settings_inquiry),
            row(view, R.id.notification_settings_keyword),
            row(view, R.id.notification_settings_like),
            row(view, R.id.notification_settings_live),
            (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.notification_settings_live_section),
            row(view, R.id.notification_settings_marketing),
            row(view, R.id.notification_settings_night_recommend),
            row(view, R.id.notification_settings_notice),
            new TitleItemBinding((ConstraintLayout) infoPanel, (AppCompatTextView) ViewBindings.findChildViewById(infoPanel, R.id.notification_settings_sound_text)),
            row(view, R.id.notification_settings_post),
            row(view, R.id.notification_settings_review),
            row(view, R.id.notification_settings_shopping),
            row(view, R.id.notification_settings_story),
            new ImageButtonBinding((ConstraintLayout) tagView, (ImageButton) ViewBindings.findChildViewById(tagView, R.id.notification_settings_back)),
            row(view, R.id.notification_settings_wish));
    }

    /**
     * Finds a row's container by ID and lets SwitchRowBinding.bind resolve its children; if any of
     * those four children is missing, that bind throws a NullPointerException naming the missing
     * ID.
     */
    private static SwitchRowBinding row(View view, int id) {
        return SwitchRowBinding.bind(ViewBindings.findChildViewById(view, id));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
