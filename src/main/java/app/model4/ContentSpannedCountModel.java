package app.model4;

import android.text.SpannableStringBuilder;

import org.jetbrains.annotations.NotNull;

/**
 * Like the count model but with a spannable text body.
 */
public interface ContentSpannedCountModel {
    @NotNull
    String getLabel();

    int getCount();

    int getMaxCount();

    boolean isSelected();

    boolean isEnabled();

    boolean isVisible();

    @NotNull
    SpannableStringBuilder getText();
}
