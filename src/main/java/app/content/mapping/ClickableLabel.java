package app.content.mapping;

import android.text.SpannableStringBuilder;

import app.hashtag.HashtagClickHandler;

import app.model4.ContentSpannableModel;

/** Clickable label model. */
public final class ClickableLabel implements ContentSpannableModel {
    public final SpannableStringBuilder label;

    public final LabelClickAction action;

    /**
     * The displayed label gets a "#" prefix, while the click action receives the bare name.
     */
    public ClickableLabel(String str, HashtagClickHandler callback) {
        super();
        // For example, "sale" is shown as "#sale" and clicks pass "sale".
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("#");
        spannableStringBuilder.append(str);
        this.label = spannableStringBuilder;
        this.action = new LabelClickAction(str, callback);
    }

    @Override
    public LabelClickAction getAction() {
        return action;
    }

    @Override
    public SpannableStringBuilder getLabel() {
        return label;
    }
}
