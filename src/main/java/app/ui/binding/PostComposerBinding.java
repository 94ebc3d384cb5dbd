/*
 * View binding for a post composer layout. inflate creates the view tree and looks up each
 * required child by id, and only when all are present does it build the binding through the
 * constructor, which just stores the references. A missing child stops the lookup chain at once
 * and surfaces as a NullPointerException naming that child's resource, so a layout edit that drops
 * an id fails here and not later in use. A few ids are only checked for presence and are not kept.
 * One child is an included data-binding layout, held as an EditViewModel instead of a plain view,
 * and getRoot returns the root ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;

import co.dalleno.common.ui.widget.RoundedFrameLayout;
import co.dalleno.common.ui.widget.streamer.notice.view.NoticeInputContainerView;

import show.grip.presentation.shared.widget.ImageTextButton;

/**
 * Implements the plain ViewBinding contract, so there are no variables, dirty flags or rebinds;
 * its whole state is the fixed set of view references.
 */
public final class PostComposerBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Stores the references without checks; inflate calls it only after every lookup has returned
     * a view, which is what makes the NonNull marks hold.
     */
    public PostComposerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull TextView subtitleText,@NonNull ImageButton closeButton, @NonNull ContentLoadingProgressBar loadingBar, @NonNull ProgressBar spinner, @NonNull ImageView avatarImage, @NonNull TextView nameText, @NonNull ImageButton sendButton, @NonNull ImageTextButton attachButton, @NonNull View divider, @NonNull ImageView emojiIcon,@NonNull AppCompatButton postButton, @NonNull NoticeInputContainerView inputContainer, @NonNull ImageTextButton voteButton,@NonNull TextView counterText, @NonNull TextView warningText, @NonNull AppCompatButton confirmButton, @NonNull TextView hintText, @NonNull EditViewModel includedItem, @NonNull ImageTextButton shareButton, @NonNull TextView timeText, @NonNull TextView dateText, @NonNull EditText messageInput, @NonNull View topSpacer, @NonNull View bottomSpacer, @NonNull ConstraintLayout contentLayout) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.closeButton = closeButton;
        this.loadingBar = loadingBar;
        this.spinner = spinner;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.sendButton = sendButton;
        this.attachButton = attachButton;
        this.divider = divider;
        this.emojiIcon = emojiIcon;
        this.postButton = postButton;
        this.inputContainer = inputContainer;
        this.voteButton = voteButton;
        this.counterText = counterText;
        this.warningText = warningText;
        this.confirmButton = confirmButton;
        this.hintText = hintText;
        this.includedItem = includedItem;
        this.shareButton = shareButton;
        this.timeText = timeText;
        this.dateText = dateText;
        this.messageInput = messageInput;
        this.topSpacer = topSpacer;
        this.bottomSpacer = bottomSpacer;
        this.contentLayout = contentLayout;
    }

    /**
     * The inflated layout's own root, cast in inflate; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatButton postButton;
    @NonNull
    public final ImageView emojiIcon;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageButton sendButton;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageTextButton voteButton;
    @NonNull
    public final NoticeInputContainerView inputContainer;
    @NonNull
    public final ContentLoadingProgressBar loadingBar;
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final ProgressBar spinner;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final EditText messageInput;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView warningText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View divider;
    @NonNull
    public final View bottomSpacer;
    @NonNull
    public final View topSpacer;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageTextButton attachButton;
    @NonNull
    public final ImageTextButton shareButton;
    /**
     * Holds the object produced for the included layout in inflate, not a View found by id.
     */
    @NonNull
    public final EditViewModel includedItem;

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PostComposerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching, so the parent only lends layout params and the caller must
        // add the root to a parent itself.
        final View root = inflater.inflate(2131558896, parent, false);
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // Each lookup records its id first, so a missing view is reported by resource name.
        missingId:
        {
            // Success returns from inside the block, so the statements after it run only after a
            // break. For example, if the close button lookup returns null, id still holds that
            // lookup's id when the block is left, and the exception names that resource.
            id = 2131361992;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131361992);
            if (titleText == null) {
                break missingId;
            }
            id = 2131361994;
            TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131361994);
            if (subtitleText == null) {
                break missingId;
            }
            id = 2131362253;
            // Presence-only check: the view must exist in the layout, but no reference is kept or
            // passed to the constructor.
            if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362253) == null) {
                break missingId;
            }
            id = 2131362925;
            ImageButton closeButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362925);
            if (closeButton == null) {
                break missingId;
            }
            id = 2131362998;
            ContentLoadingProgressBar loadingBar = (ContentLoadingProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362998);
            if (loadingBar == null) {
                break missingId;
            }
            id = 2131363000;
            // Another presence-only check, here for the nested scroll view; its absence still
            // aborts inflation.
            if ((NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363000) == null) {
                break missingId;
            }
            id = 2131363068;
            // Presence-only as well; a found view of a different class fails the cast with
            // ClassCastException instead of reaching the null check.
            if ((RoundedFrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363068) == null) {
                break missingId;
            }
            id = 2131363069;
            ProgressBar spinner = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363069);
            if (spinner == null) {
                break missingId;
            }
            id = 2131363070;
            ImageView avatarImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363070);
            if (avatarImage == null) {
                break missingId;
            }
            id = 2131363085;
            TextView nameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363085);
            if (nameText == null) {
                break missingId;
            }
            id = 2131363107;
            ImageButton sendButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363107);
            if (sendButton == null) {
                break missingId;
            }
            id = 2131363796;
            ImageTextButton attachButton = (ImageTextButton) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363796);
            if (attachButton == null) {
                break missingId;
            }
            id = 2131363808;
            // Kept as a plain View with no cast, so any view class with this id is accepted.
            View divider = androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363808);
            if (divider == null) {
                break missingId;
            }
            id = 2131363810;
            ImageView emojiIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363810);
            if (emojiIcon == null) {
                break missingId;
            }
            id = 2131364031;
            AppCompatButton postButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131364031);
            if (postButton == null) {
                break missingId;
            }
            id = 2131364095;
            // A custom container type; like every cast lookup, a view of another class here throws
            // ClassCastException, not the missing-view error.
            NoticeInputContainerView inputContainer = (NoticeInputContainerView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131364095);
            if (inputContainer == null) {
                break missingId;
            }
            id = 2131364422;
            ImageTextButton voteButton = (ImageTextButton) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131364422);
            if (voteButton == null) {
                break missingId;
            }
            id = 2131364423;
            TextView counterText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131364423);
            if (counterText == null) {
                break missingId;
            }
            id = 2131364424;
            TextView warningText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131364424);
            if (warningText == null) {
                break missingId;
            }
            id = 2131364679;
            AppCompatButton confirmButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131364679);
            if (confirmButton == null) {
                break missingId;
            }
            id = 2131364680;
            // Presence-only check for an image view that the binding does not keep.
            if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131364680) == null) {
                break missingId;
            }
            id = 2131364689;
            TextView hintText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131364689);
            if (hintText == null) {
                break missingId;
            }
            id = 2131364951;
            // Presence-only and uncast: any view class passes, and only absence fails.
            if (androidx.viewbinding.ViewBindings.findChildViewById(root, 2131364951) == null) {
                break missingId;
            }
            id = 2131364966;
            // Only the included layout's root is null-checked; the object made from it on the
            // following lines is passed on as returned.
            View includedRoot = androidx.viewbinding.ViewBindings.findChildViewById(root, 2131364966);
            if (includedRoot == null) {
                break missingId;
            }
            int flag = EditViewModel.DEFAULT_FLAG;
            // Binds the included data-binding layout to its root view.
            EditViewModel includedItem = (EditViewModel) androidx.databinding.d_2.a.b(null, includedRoot, 2131559294);
            // Lookups resume after the included layout, and a failure from here on still reports
            // the id set just before it.
            id = 2131365065;
            ImageTextButton shareButton = (ImageTextButton) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131365065);
            if (shareButton == null) {
                break missingId;
            }
            id = 2131365066;
            TextView timeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131365066);
            if (timeText == null) {
                break missingId;
            }
            id = 2131365067;
            TextView dateText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131365067);
            if (dateText == null) {
                break missingId;
            }
            id = 2131365140;
            EditText messageInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131365140);
            if (messageInput == null) {
                break missingId;
            }
            id = 2131365240;
            // The two spacer views, like the divider, are uncast Views.
            View topSpacer = androidx.viewbinding.ViewBindings.findChildViewById(root, 2131365240);
            if (topSpacer == null) {
                break missingId;
            }
            id = 2131365241;
            View bottomSpacer = androidx.viewbinding.ViewBindings.findChildViewById(root, 2131365241);
            if (bottomSpacer == null) {
                break missingId;
            }
            id = 2131365242;
            ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131365242);
            if (contentLayout == null) {
                break missingId;
            }
            id = 2131365243;
            // Last presence-only check; reaching the return below means every required id was
            // found.
            if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131365243) == null) {
                break missingId;
            }
            // Casting root to ConstraintLayout requires the layout's top element to be of that
            // type; otherwise this throws ClassCastException and not the missing-view error.
            return new PostComposerBinding((ConstraintLayout) root, titleText, subtitleText, closeButton, loadingBar, spinner, avatarImage, nameText, sendButton, attachButton, divider, emojiIcon, postButton, inputContainer, voteButton, counterText, warningText, confirmButton, hintText, includedItem, shareButton, timeText, dateText, messageInput, topSpacer, bottomSpacer, contentLayout);
        }
        // id always holds a value set inside the block before the break, so the name is looked up
        // for an id the code actually searched for.
        String resourceName = root.getResources().getResourceName(id);
        // A NullPointerException is thrown for a missing view even though no null was
        // dereferenced, so callers handling this failure must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
