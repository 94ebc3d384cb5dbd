/*
 * Abstract data-binding holder for a notice layout with four label-and-row pairs, driven by a
 * ThreeRowModel. The static inflate creates the registered concrete binding, and a subclass
 * implements setModel and the binding logic.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.ThreeRowModel;
import show.grip.R;

public abstract class ThreeRowBinding extends ViewDataBinding {
    public static final int dirtyFlagsStatic = 0;
    public ThreeRowModel model;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final ConstraintLayout firstRow;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final ConstraintLayout secondRow;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final ConstraintLayout thirdRow;
    @NonNull
    public final TextView fourthLabel;
    @NonNull
    public final ConstraintLayout fourthRow;

    /**
     * Arguments alternate label then row for each pair, first to fourth, matching the fields.
     * Eleven observable local fields are declared to the base.
     */
    public ThreeRowBinding(Object obj, View view, TextView textView, ConstraintLayout constraintLayout, TextView textView2, ConstraintLayout constraintLayout2, TextView textView3, ConstraintLayout constraintLayout3, TextView textView4, ConstraintLayout constraintLayout4) {
        super(obj, view, 11);
        this.firstLabel = textView;
        this.firstRow = constraintLayout;
        this.secondLabel = textView2;
        this.secondRow = constraintLayout2;
        this.thirdLabel = textView3;
        this.thirdRow = constraintLayout3;
        this.fourthLabel = textView4;
        this.fourthRow = constraintLayout4;
    }

    public abstract void setModel(ThreeRowModel threeRowModel);

    /** Inflates layout content_notice_view; its implementation is DetailPanelBinding. */
    @NonNull
    public static ThreeRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal, with the default DataBindingComponent, returns the binding class
        // registered for this layout. attachToRoot keeps its usual LayoutInflater meaning.
        return ViewDataBinding.<ThreeRowBinding>inflateInternal(inflater, R.layout.content_notice_view, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
