/*
 * Label model that pairs display text built from a name with a click action reporting that name to
 * a callback. Both are created once in the constructor and returned unchanged by the getters.
 */
package app.content.mapping;

import android.text.SpannableStringBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.model4.ContentSpannableModel;

/** Clickable label model. */
public final class ClickableLabel implements ContentSpannableModel {
    public final SpannableStringBuilder label;

    public final LabelClickAction action;

    public ClickableLabel(String str, Function1<String, Unit> callback) {
        super();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The shown text gains a leading "#" but the action keeps the bare name: "sale" displays
        // as "#sale" while clicks deliver "sale".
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
    public SpannableStringBuilder getText() {
        return label;
    }
}
