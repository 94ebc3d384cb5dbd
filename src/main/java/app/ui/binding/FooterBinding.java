/*
 * Abstract binding for a framed footer with a title, a subtitle and an ActionFooterView, carrying
 * a ScreenDataSource and a ListViewModel variable that subclasses fill through the two abstract
 * setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.ListViewModel;
import app.ui.contract.ScreenDataSource;

public abstract class FooterBinding extends ViewDataBinding {
    public static final int sId = 0;
    @NonNull
    public final ActionFooterView actionFooter;
    @NonNull
    public final FrameLayout container;
    public ScreenDataSource viewModel;
    public ListViewModel uiModel;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    public abstract void setStatusModel(ListViewModel listViewModel);

    public abstract void setDetailModel(ScreenDataSource screenDataSource);

    /**
     * The 3 given to ViewDataBinding reserves three slots, indexed 0 to 2, for observed fields.
     */
    public FooterBinding(Object obj, View view, FrameLayout frameLayout, TextView textView, TextView textView2, ActionFooterView actionFooterView) {
        super(obj, view, 3);
        this.container = frameLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.actionFooter = actionFooterView;
    }
}
