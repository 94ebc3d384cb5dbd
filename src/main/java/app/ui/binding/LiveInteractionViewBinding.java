/*
 * Wires the live footer's views and one included coupon binding into ProductDetailBinding7, and
 * keeps its four models without binding them. The constructor maps the view tree once into a
 * 46-slot array, hands the slots to the base, then tags the root with this binding. Each typed
 * model setter stores its model, sets bit 0x1 and asks for a rebind. executeBindings only clears
 * the flags, so a rebind changes no view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import app.ui.contract.ActionState;
import app.ui.contract.ChatScreenState2;
import app.ui.contract.DetailState;
import co.dalleno.booster.ui.banner.view.BoosterBannerView;
import co.dalleno.common.flipper.image.ImageFlipper;
import co.dalleno.common.marquee.text.MarqueeTextView;
import co.dalleno.common.number.text.ui.NumberTextView;
import co.dalleno.common.recyclerview.widget.MaxHeightRecyclerView;
import co.dalleno.common.ui.widget.DisallowParentInterceptTouchEventConstraintLayout;
import co.dalleno.common.ui.widget.RoundedFrameLayout;
import interaction.InteractionModel;
import show.grip.presentation.shared.view.ActivatedProductView;
import show.grip.presentation.shared.view.GripToolTipView2;
import show.grip.presentation.shared.view.LimitQuantityView;
import show.grip.presentation.shared.view.TimeDealTimerView;
import show.grip.presentation.shared.view.grouppurchase.GroupPurchaseView;
import show.grip.R;

/**
 * Binding of layout live_interaction_view (the live page's footer, PageBinding.liveInteractionViewBinding, whose views LiveInflateListener reads);
 * only the presentation DataBinderMapperImpl builds it. It extends ProductDetailBinding7, the type the
 * in-build code reads. Its views come from mapBindings in the base constructor's order (slots 1 to
 * 45); the coupons include (slot 10) is bound from the root's include table; the roulette include (RouletteBinding)
 * stays null. The models are kept for readers; no expression binds them.
 */
public class LiveInteractionViewBinding extends ProductDetailBinding7 {

    /** Bit 0x1 is a new model, 0x2 a full rebind. */
    public long mDirtyFlags = -1L;

    /**
     * 46 is the slot count mapBindings fills, slot 0 the root and 1 to 45 the views; the table
     * needs the same size so that the include's slot index 10 fits.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(46);

    static {
        // On the root's entry 0, the include tagged coupons_view becomes a binding of layout
        // coupons_view placed in slot 10, which is why that slot is cast to CouponBinding rather
        // than to a view.
        sIncludes.setIncludes(0, new String[] {"coupons_view"}, new int[] {10}, new int[] {R.layout.coupons_view});
    }

    public LiveInteractionViewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once, and the private constructor then casts each slot to the
        // type the base expects. A layout change that moves a view to another slot or type fails
        // there with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, null));
    }

    private LiveInteractionViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, slot n at position n, except
        // that position 34 gets null instead of bindings[34].
        super(bindingComponent, root, (ActivatedProductView) bindings[1],
                (View) bindings[2],
                (BoosterBannerView) bindings[3],
                (DisallowParentInterceptTouchEventConstraintLayout) bindings[4],
                (AppCompatButton) bindings[5],
                (GripToolTipView2) bindings[6],
                (MaxHeightRecyclerView) bindings[7],
                (ImageButton) bindings[8],
                (ConstraintLayout) bindings[9],
                (CouponBinding) bindings[10],
                (TextView) bindings[11],
                (ImageView) bindings[12],
                (FragmentContainerView) bindings[13],
                (ImageButton) bindings[14],
                (GroupPurchaseView) bindings[15],
                (EditText) bindings[16],
                (TextView) bindings[17],
                (ConstraintLayout) bindings[18],
                (NumberTextView) bindings[19],
                (TextView) bindings[20],
                (LimitQuantityView) bindings[21],
                (Space) bindings[22],
                (ConstraintLayout) bindings[23],
                (ImageView) bindings[24],
                (ImageView) bindings[25],
                (ImageButton) bindings[26],
                (RoundedFrameLayout) bindings[27],
                (TextView) bindings[28],
                (TextView) bindings[29],
                (ConstraintLayout) bindings[30],
                (TextView) bindings[31],
                (ImageView) bindings[32],
                (Space) bindings[33],
                null,
                (ImageView) bindings[35],
                (AppCompatImageView) bindings[36],
                (ImageButton) bindings[37],
                (RoundedFrameLayout) bindings[38],
                (TimeDealTimerView) bindings[39],
                (ImageFlipper) bindings[40],
                (Space) bindings[41],
                (MarqueeTextView) bindings[42],
                (View) bindings[43],
                (TextView) bindings[44],
                (NumberTextView) bindings[45]);
        ((View) bindings[0]).setTag(null);
        // Only the root's mapBindings tag is cleared before the root is tagged with this binding;
        // the other views keep their tags.
        setRootTag(root);
        // Sets 0x2 over the all-ones initial value, so hasPendingBindings is true until the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so a generic variable set is refused and stores nothing.
        return false;
    }

    @Override
    public void setProductViewModel(ChatScreenState2 model) {
        // Every setter marks the same bit, 0x1. With the constructor's 0x2 still pending, any
        // setter call makes the flags 0x3, and one executeBindings clears both.
        this.productViewModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setBannerViewModel(ActionState model) {
        this.bannerViewModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setTimeDealViewModel(DetailState model) {
        this.timeDealViewModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setQuantityViewModel(InteractionModel model) {
        this.quantityViewModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are not read first, so pending bits are simply dropped and the views keep
            // whatever other code set on them.
            mDirtyFlags = 0;
        }
    }
}
