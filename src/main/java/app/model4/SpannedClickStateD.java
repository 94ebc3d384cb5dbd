package app.model4;

import android.text.Spanned;

/**
 * Here the headline is a plain String while the subtitle is Spanned.
 */
public interface SpannedClickStateD {

    String getHeadline();

    void onClick();

    Spanned getPrimaryText();

    Spanned getSubtitle();

    String getKey();

    void dismiss();
}
