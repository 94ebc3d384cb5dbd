package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout schedule_item_schedule_view; only the presentation DataBinderMapperImpl builds it.
 */
public class ScheduleItemScheduleViewBindingImpl extends LayoutOnlyBinding {

    public ScheduleItemScheduleViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
