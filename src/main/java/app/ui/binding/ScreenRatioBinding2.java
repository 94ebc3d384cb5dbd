/*
 * Binds a card inside a ScreenRatioConstraintLayout to a TextualState: a thumbnail loaded from the
 * state's tag string, six text views, a second block and a selection badge. isEnabledState shows
 * or hides the second block, and isSelected shows or hides the badge. The 2 bit from invalidateAll
 * attaches the root click listener once, the 1 bit from setVariable rebinds the data, and a tap
 * dispatches the state's events through ActionDispatcher.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding6.ImageViewBindings;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.model4.TextualState;

import co.dalleno.common.ui.model.ImageType;

import show.grip.presentation.shared.widget.ScreenRatioConstraintLayout;

public final class ScreenRatioBinding2 extends BaseCardBinding2 implements ClickAdapter.Callback {
    /**
     * Two layout ids map to indexes 9 and 10 of the eleven-slot view array, so those views are
     * found by id, not by tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ClickAdapter mCallback52;
    /**
     * All bits are set until the constructor's invalidateAll lowers them to 2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ScreenRatioConstraintLayout root;
    @NonNull
    public final ConstraintLayout secondBlock;

    static {
        sViewsWithIds.put(2131364266, 9);
        sViewsWithIds.put(2131362950, 10);
    }

    public ScreenRatioBinding2(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ScreenRatioBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The base constructor takes the root view first and the binding component last; the image
        // comes from index 1 and the texts from indexes 3, 8, 4, 7, 5 and 6.
        super(view, (ImageView) objArr[1], (TextView) objArr[3], (TextView) objArr[8], (TextView) objArr[4], (TextView) objArr[7], (TextView) objArr[5], (TextView) objArr[6], bindingComponent);
        this.captionView.setTag(null);
        this.subtitleView.setTag(null);
        this.selectedBadge.setTag(null);
        ScreenRatioConstraintLayout screenRatioConstraintLayout = (ScreenRatioConstraintLayout) objArr[0];
        this.root = screenRatioConstraintLayout;
        screenRatioConstraintLayout.setTag(null);
        // Index 2 is the block whose visibility follows isEnabledState.
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[2];
        this.secondBlock = constraintLayout;
        constraintLayout.setTag(null);
        this.titleView.setTag(null);
        this.thumbnail.setTag(null);
        this.headingView.setTag(null);
        this.mboundView5.setTag(null);
        setRootTag(view);
        // Click id 1; onItemClick ignores the id because the root is the only click source.
        this.mCallback52 = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        boolean z;
        boolean z3;
        CharSequence charSequence;
        CharSequence charSequence2;
        CharSequence charSequence3;
        CharSequence charSequence6;
        CharSequence charSequence7;
        String str;
        int i;
        int i3;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TextualState textualState = this.viewModel;
        // Non-zero for a new state or a full invalidation; a null state hides the block and the
        // badge and clears every text.
        long j2 = j & 3;
        if (j2 != 0) {
            if (textualState != null) {
                // The tag string is used as the thumbnail's image source below.
                str = textualState.getTag();
                z = textualState.isEnabledState();
                charSequence = textualState.getPrimaryLabel();
                charSequence7 = textualState.getSecondaryLabel();
                z3 = textualState.isSelected();
                charSequence6 = textualState.getHeading();
                charSequence3 = textualState.getCaptionText();
                charSequence2 = textualState.getFooterText();
            } else {
                str = null;
                z3 = false;
                z = false;
                charSequence2 = null;
                charSequence = null;
                charSequence7 = null;
                charSequence6 = null;
                charSequence3 = null;
            }
            if (j2 != 0) {
                j |= z ? 8 : 4;
            }
            if ((j & 3) != 0) {
                j |= z3 ? 32 : 16;
            }
            // The second block shows only when the state is enabled,
            // and the badge shows only when it is selected.
            i = z ? View.VISIBLE : View.GONE;
            i3 = z3 ? View.VISIBLE : View.GONE;
        } else {
            str = null;
            charSequence = null;
            charSequence2 = null;
            charSequence3 = null;
            charSequence6 = null;
            charSequence7 = null;
            i = 0;
            i3 = 0;
        }
        // The getters map to views as follows: titleView gets the footer text, headingView the
        // primary label, mboundView5 the heading, subtitleView the secondary label and captionView
        // the caption.
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.captionView, charSequence3);
            TextViewBindingAdapter.setText(this.subtitleView, charSequence7);
            this.selectedBadge.setVisibility(i3);
            this.secondBlock.setVisibility(i);
            TextViewBindingAdapter.setText(this.titleView, charSequence2);
            // The thumbnail loads at W_W560 with both boolean options off.
            ImageViewBindings.loadImage(this.thumbnail, str, ImageType.W_W560, false, false);
            TextViewBindingAdapter.setText(this.headingView, charSequence);
            TextViewBindingAdapter.setText(this.mboundView5, charSequence6);
        }
        // Only invalidateAll sets the 2 bit, so the root listener is attached once; a later
        // setVariable leaves it in place.
        if ((j & 2) != 0) {
            this.root.setOnClickListener(this.mCallback52);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered; changes inside the state show only after
        // setVariable is called again.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 7 is accepted; other ids return false without touching the flags.
        if (variableId != 7) {
            return false;
        }
        this.viewModel = (TextualState) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override // app.listeners.ClickAdapter.Callback
    public final void onItemClick(int i, View view) {
        // The state is read at click time; with no state the tap is dropped.
        TextualState textualState = this.viewModel;
        if (textualState != null) {
            ActionDispatcher.dispatchClick(textualState.getEvents());
        }
    }
}
