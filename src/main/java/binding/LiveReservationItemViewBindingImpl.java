package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout live_reservation_item_view; only the presentation DataBinderMapperImpl builds it.
 */
public class LiveReservationItemViewBindingImpl extends LayoutOnlyBinding {

    public LiveReservationItemViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
