/*
 * Has the same members as SpannedClickStateC plus a footer string and a retry handler, next to the
 * click and dismiss handlers.
 */
package app.model4;

import android.text.Spanned;

public interface SpannedClickStateB {

    Spanned getPrimaryText();

    void dismiss();

    int getIndex();

    void retry();

    CharSequence getSubtitle();

    Spanned getHeadline();

    String getKey();

    String getFooter();

    void onClick();
}
