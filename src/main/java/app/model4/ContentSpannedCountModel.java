package app.model4;

import android.text.SpannableStringBuilder;

import org.jetbrains.annotations.NotNull;

/**
 * Binding contract for an info row: icon and background resource ids, a title, a spannable
 * subtitle, a label that may be hidden, and top/bottom padding flags.
 */
public interface ContentSpannedCountModel {
    CharSequence getTitle();

    @NotNull
    SpannableStringBuilder getSubtitle();

    boolean isLabelVisible();

    boolean hasTopPadding();

    boolean hasBottomPadding();

    int getBackground();

    int getIconResource();
}
