/*
 * Extends ArrayListHolder with a styled Spanned title.
 */
package app.model4;

import android.text.Spanned;

public interface ContentTitledModel extends ArrayListHolder {
    Spanned getTitle();
}
