package schedule.list;

import app.model4.ContentHolderModel;
import app.ui.click3.ActionDispatcher;

/**
 * Item model whose only content is one ActionDispatcher built at construction and never replaced.
 */
public final class ScheduleHolderItem implements ContentHolderModel {
    public final ActionDispatcher holder;

    public ScheduleHolderItem(Device device) {
        // The dispatcher gets the device and the fixed selector 1.
        this.holder = new ActionDispatcher(device, 1);
    }

    @Override
    public final ActionDispatcher getClickFlow() {
        return this.holder;
    }
}
