/*
 * View binding for a panel of image-text buttons, a close button, title and subtitle texts, and
 * four permission buttons. inflate looks up each required child by id in a fixed order. It either
 * builds the binding from all of them or throws, naming the first one that is absent. The
 * constructor only stores the references, and getRoot hands back the top ConstraintLayout.
 */
package app.ui.binding;

import show.grip.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import show.grip.presentation.shared.widget.ImageTextButton;

public final class ItemButtonsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageTextButton primaryButton;

  @NonNull
  public final ImageTextButton secondaryButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageTextButton leftButton;

  @NonNull
  public final ImageTextButton rightButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageTextButton allPermissionButton;

  @NonNull
  public final ImageTextButton mediaPermissionButton;

  @NonNull
  public final ImageTextButton cameraPermissionButton;

  @NonNull
  public final ImageTextButton recordAudioPermissionButton;

  public ItemButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageTextButton primaryButton, @NonNull ImageTextButton secondaryButton,
      @NonNull ImageButton closeButton, @NonNull TextView titleText,
      @NonNull ImageTextButton leftButton, @NonNull ImageTextButton rightButton,
      @NonNull TextView subtitleText, @NonNull ImageTextButton allPermissionButton,
      @NonNull ImageTextButton mediaPermissionButton, @NonNull ImageTextButton cameraPermissionButton,
      @NonNull ImageTextButton recordAudioPermissionButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.subtitleText = subtitleText;
    this.allPermissionButton = allPermissionButton;
    this.mediaPermissionButton = mediaPermissionButton;
    this.cameraPermissionButton = cameraPermissionButton;
    this.recordAudioPermissionButton = recordAudioPermissionButton;
  }

  /**
   * Returns the same ConstraintLayout that was passed in as rootView, the top of the inflated
   * layout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // The view is always inflated with attachToRoot false and never attached here. parent only
    // supplies layout params, so the caller must add getRoot() to a container itself. The inflated
    // root must be a ConstraintLayout, or the cast when the binding is built fails.
    View rootView = inflater.inflate(R.layout.item_buttons, parent, false);
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Leaving this labelled block by break skips the return and reaches the throw below, so only a
    // run where every lookup succeeds returns. Example: if primary_button and secondary_button are
    // found but close_button is not, id still equals R.id.close_button at the break, and the
    // exception reports that name.
    missingId: {
      id = R.id.primary_button;
      ImageTextButton primaryButton = (ImageTextButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      ImageTextButton secondaryButton = (ImageTextButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.left_button;
      ImageTextButton leftButton = (ImageTextButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.text_layout;
      // text_layout is not stored in the binding, but this lookup still makes it required: if it
      // is absent, inflation fails like any other missing view.
      ConstraintLayout textLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.right_button;
      ImageTextButton rightButton = (ImageTextButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.all_permission_button;
      ImageTextButton allPermissionButton = (ImageTextButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (allPermissionButton == null) {
        break missingId;
      }

      id = R.id.media_permission_button;
      ImageTextButton mediaPermissionButton = (ImageTextButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mediaPermissionButton == null) {
        break missingId;
      }

      id = R.id.camera_permission_button;
      ImageTextButton cameraPermissionButton = (ImageTextButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cameraPermissionButton == null) {
        break missingId;
      }

      id = R.id.record_audio_permission_button;
      ImageTextButton recordAudioPermissionButton = (ImageTextButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recordAudioPermissionButton == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views.
      return new ItemButtonsBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          closeButton, titleText, leftButton, rightButton, subtitleText, allPermissionButton,
          mediaPermissionButton, cameraPermissionButton, recordAudioPermissionButton);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so the message reads
    // like "Missing required view with ID: <package>:id/close_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
