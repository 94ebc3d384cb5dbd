package app.model4;

import android.text.Spanned;

/**
 * A user card: image, label, subtitle and a formatted description; the card and image clicks go
 * back to the model.
 */
public interface SpannedClickStateD {
    String getImageUrl();

    String getLabel();

    CharSequence getSubtitle();

    Spanned getDescription();

    void onClick();

    void onImageClick();
}
