/*
 * Replays PostViewsKt.storyPost, the largest call in this package, plus the Composer passed to
 * invoke. The captured values are a StoryItemModel, ten handlers, a Function2 content, a Function1
 * onValue and a Modifier. Handlers are forwarded by position, so the field, constructor and call
 * orders must stay aligned. Swapping two Function0 arguments would still compile but wire the
 * wrong actions.
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import story.StoryItemModel;

import androidx.compose.ui.Modifier;

public final class ScreenComposable implements Function2 {
    public final StoryItemModel item;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final Function0 onLoad;
    public final Function0 onRetry;
    public final Function0 onCancel;
    public final Function0 onSave;
    public final Function0 onDelete;
    public final Function1 onChange;
    public final Function0 onReset;
    public final Function2 content;
    public final Function1 onValue;
    public final Modifier modifier;
    public final int changed;
    /**
     * storyPost receives two flag ints; both are stored so invoke can rebuild them separately.
     */
    public final int changed1;

    public ScreenComposable(StoryItemModel item, Function0 onClick, Function0 onDismiss, Function1 onSelect,
                            Function0 onLoad, Function0 onRetry, Function0 onCancel, Function0 onSave,
                            Function0 onDelete, Function1 onChange, Function0 onReset,
                            Function2 content, Function1 onValue, Modifier modifier,
                            int changed, int changed1) {
        this.item = item;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onLoad = onLoad;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.onChange = onChange;
        this.onReset = onReset;
        this.content = content;
        this.onValue = onValue;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        ((Number) changed).intValue();
        int $changed = Cz.b_2.j(this.changed | 1);
        // Only the first flags get bit 0 set; the second pass through Cz.b_2.j as stored. So
        // changed = 0 and changed1 = 4 reach storyPost as j(1) and j(4).
        int $changed1 = Cz.b_2.j(this.changed1);
        Function1 localonValue = this.onValue;
        Modifier localModifier = this.modifier;
        PostViewsKt.storyPost(item, onClick, onDismiss, onSelect, onLoad, onRetry, onCancel, onSave, onDelete, onChange, onReset, content, localonValue, localModifier, $composer, $changed, $changed1);
        return Unit.INSTANCE;
    }
}
