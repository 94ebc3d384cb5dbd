package schedule.list;

import app.model4.ContentHolderModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Item model whose only content is one click action set at construction and never replaced.
 */
public final class ScheduleHolderItem implements ContentHolderModel {
    public final Function0<Unit> holder;

    public ScheduleHolderItem(Function0<Unit> onClick) {
        this.holder = onClick;
    }

    @Override
    public final Function0<Unit> getClickFlow() {
        return this.holder;
    }
}
