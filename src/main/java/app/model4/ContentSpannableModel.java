/*
 * Binding contract for spannable text and the LabelClickAction that goes with it.
 */
package app.model4;

import android.text.SpannableStringBuilder;

import org.jetbrains.annotations.NotNull;

import app.content.mapping.LabelClickAction;

public interface ContentSpannableModel {
    @NotNull
    LabelClickAction getAction();

    @NotNull
    SpannableStringBuilder getText();
}
