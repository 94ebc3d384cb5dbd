/*
 * Function2 that calls TimePickerScreensKt.TimePickerContent with two stored actions and a content
 * value, taking the composer from its first argument and using the second only for a type check.
 */
package app.compose.ui;

import kotlin.Unit;
public final class ContentUpdater implements kotlin.jvm.functions.Function2 {

    public final int changedFlags;
    public final kotlin.jvm.functions.Function0 primaryAction;
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function0 secondaryAction;

    public ContentUpdater(kotlin.jvm.functions.Function0 primaryAction, kotlin.jvm.functions.Function0 secondaryAction, E0.b_2 content, int changedFlags) {

        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        // The field is typed Function2 but only ever holds the E0.b_2 given here, so the cast back
        // to E0.b_2 in invoke cannot fail.
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        w0.k_2 composer = (w0.k_2) p1;
        ((Integer) p2).getClass();
        int i = Cz.b_2.j(changedFlags | 1);
        E0.b_2 content2 = (E0.b_2) this.content;
        TimePickerScreensKt.TimePickerContent(primaryAction, secondaryAction, content2, composer, i);
        return Unit.INSTANCE;
    }
}
