/*
 * Holds two coupon views of a layout, an immediate one and a live one, set once in the
 * constructor, plus a DetailState in mData; setData is abstract, and the base class is given three
 * observable slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.DetailState;
import show.grip.presentation.shared.view.ImmediateCouponView;
import show.grip.presentation.shared.view.LiveCouponView;

public abstract class CouponBinding extends ViewDataBinding {
    public DetailState mData;

    public CouponBinding(Object _bindingComponent, View _root, ImmediateCouponView immediateCouponView, LiveCouponView liveCouponView) {
        super(_bindingComponent, _root, 3);
        this.immediateCouponView = immediateCouponView;
        this.liveCouponView = liveCouponView;
    }

    @NonNull
    public final ImmediateCouponView immediateCouponView;

    @NonNull
    public final LiveCouponView liveCouponView;

    public abstract void setData(DetailState Data);
}
