/*
 * Holds typed references for a screen with a title text, a TitleBar and an ActionFooterView
 * content area. It is bound to a ProgressState model and a ListViewModel presenter through
 * abstract setters that a concrete subclass implements. The static inflate defers to
 * DataBindingUtil, which picks that subclass for product_wish_view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.ListViewModel;
import app.ui.contract.ProgressState;
import show.grip.presentation.shared.view.TitleBar;

public abstract class TitleBarBinding8 extends ViewDataBinding {
    public static final int defaultValue = 0;

    @NonNull
    public final ActionFooterView contentView;
    public ProgressState model;
    public ListViewModel presenter;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView titleText;

    public abstract void setModel(ProgressState progressState);

    public abstract void setPresenter(ListViewModel listViewModel);

    /** The wish list screen (product_wish_view, bound by ProductInfoBinding). */
    public static TitleBarBinding8 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate uses the default binding component, and the result is cast to
        // this type, so the layout must map to a subclass of TitleBarBinding8.
        return DataBindingUtil.inflate(inflater, show.grip.R.layout.product_wish_view, root, attachToRoot);
    }

    public TitleBarBinding8(Object obj, View view, TextView textView, ActionFooterView actionFooterView, TitleBar titleBar2) {
        // Two observable-field slots are reserved in the ViewDataBinding base.
        super(obj, view, 2);
        this.titleText = textView;
        this.contentView = actionFooterView;
        this.titleBar = titleBar2;
    }
}
