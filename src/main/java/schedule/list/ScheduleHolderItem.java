package schedule.list;

import adapter.BindingModelListAdapter;

import app.model4.ContentHolderModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Item model whose only content is one click action set at construction and never replaced.
 */
public final class ScheduleHolderItem implements ContentHolderModel, BindingModelListAdapter.BindingModel<ContentHolderModel> {
    public final Function0<Unit> holder;

    public ScheduleHolderItem(Function0<Unit> onClick) {
        this.holder = onClick;
    }

    @Override
    public final Function0<Unit> getClickFlow() {
        return this.holder;
    }

    /** The list row binds this item itself. */
    @Override
    public final ContentHolderModel getModel() {
        return this;
    }

    /** One next-day button per list. */
    @Override
    public final Object getStableId() {
        return "nextDay";
    }
}
