/*
 * Item with a key, a Spanned headline and primary text, a subtitle and an index, plus click and
 * dismiss handlers.
 */
package app.model4;

import android.text.Spanned;

public interface SpannedClickState {

    String getKey();

    Spanned getHeadline();

    void onClick();

    int getIndex();

    CharSequence getSubtitle();

    Spanned getPrimaryText();

    void dismiss();
}
