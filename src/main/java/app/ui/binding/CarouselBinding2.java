/*
 * Abstract data binding for a guide screen made of a header with a back button, a RecyclerView
 * pager with a CircleIndicator2 below it, and a footer. A CalleTraState is pushed in through
 * setModel, which the concrete binding implements. Its inflate factory leaves the choice of
 * concrete binding class to DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.CalleTraState;

import me.relex.circleindicator.CircleIndicator2;

public abstract class CarouselBinding2 extends ViewDataBinding {
    public static final int defaultIndex = 0;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ConstraintLayout footer;
    @NonNull
    public final ConstraintLayout header;
    @NonNull
    public final CircleIndicator2 indicator;
    public CalleTraState model;
    @NonNull
    public final RecyclerView pager;

    public CarouselBinding2(Object obj, View view, ImageButton imageButton, ConstraintLayout constraintLayout, CircleIndicator2 circleIndicator2, RecyclerView recyclerView, ConstraintLayout constraintLayout2) {
        // Reserves three observable field slots for the concrete binding's use; the views arrive
        // in the order back button, header, indicator, pager, footer.
        super(obj, view, 3);
        this.backButton = imageButton;
        this.header = constraintLayout;
        this.indicator = circleIndicator2;
        this.pager = recyclerView;
        this.footer = constraintLayout2;
    }

    public abstract void setModel(CalleTraState calleTraState);

    /** The live cast start guide (layout live_cast_guide_view, bound by CalleTraBinding). */
    @NonNull
    public static CarouselBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil looks up the binding class registered for this layout, and the view is
        // attached to parent only when attachToParent is true.
        return androidx.databinding.DataBindingUtil.inflate(inflater, show.grip.R.layout.live_cast_guide_view, parent, attachToParent);
    }
}
