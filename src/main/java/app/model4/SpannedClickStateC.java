/*
 * Has the same members as SpannedClickState: a key, an index, a subtitle, a Spanned headline and
 * primary text, and click and dismiss handlers.
 */
package app.model4;

import android.text.Spanned;

public interface SpannedClickStateC {

    Spanned getPrimaryText();

    void dismiss();

    int getIndex();

    CharSequence getSubtitle();

    Spanned getHeadline();

    String getKey();

    void onClick();
}
