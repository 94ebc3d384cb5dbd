/*
 * Binds one SpannedClickStateC to a card made of a title, a subtitle, a value text and an icon,
 * and forwards clicks on the card and the icon back to that state. setVariable and invalidateAll
 * record what changed as bits in mDirtyFlags and request a rebind. executeBindings then takes
 * those bits under the lock and pushes the state's values into the views. The card root calls
 * onClick and the icon calls dismiss, and both are skipped while no state is set.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding6.ImageViewBindings;
import app.binding6.ViewBindingAdapter;
import app.listeners.ClickAdapter;
import app.model4.SpannedClickStateC;
import co.dalleno.common.ui.model.ImageType;

public final class ProductCardBinding3 extends InfoBinding2 implements ClickAdapter.Callback {

    /**
     * Slot 5 is given to the iconFrame view by id, so mapBindings captures it along with slots
     * 0–4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(app.R.id.iconFrame, 5);
    }
    /**
     * Bit 0x1 means the info state was replaced through setVariable, and bit 0x2 means a full
     * invalidate. Both are read and written only under the lock on this. The initial all-ones
     * value is replaced by invalidateAll before the constructor returns.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    public final ClickAdapter onRootClick;
    public final ClickAdapter onImageClick;

    /**
     * The layout yields six view slots.
     */
    public ProductCardBinding3(DataBindingComponent root, @NonNull View view) {
        this(root, view, mapBindings(root, view, 6, null, sViewsWithIds));
    }
    private ProductCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears each tag that mapBindings used to find a view, so the view's tag is free again
        // after binding.
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        // Associates this binding with the root view, so the binding can be looked up from that
        // view later.
        setRootTag(root);
        // listeners
        onRootClick = new ClickAdapter(this, 1);
        // The ids 1 and 2 come back as the mask in onItemClick, which is how the two clicks are
        // told apart.
        onImageClick = new ClickAdapter(this, 2);
        // Invalidate through binding engine.
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no observed field marks this binding dirty. New content shows
        // only after setVariable or invalidateAll.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives while the
            // views are being set leaves a new bit and a new rebind, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence infoStateHeadline = null;
        boolean infoStateSubtitleNotEmpty = false;
        Spanned infoStatePrimaryText = null;
        int infoStateIndex = 0;
        SpannedClickStateC infoState = mInfoState;
        CharSequence infoStateSubtitle = null;
        String infoStateKey = null;
        boolean infoStateHeadlineNotEmpty = false;

        // Mask 0x3 covers both a state change and a full invalidate. With a null state every value
        // stays null or 0, so both texts are cleared and hidden.
        if ((dirtyFlags & 0x3L) != 0) {

                if (infoState != null) {
                    // read InfoState.headline
                    infoStateHeadline = infoState.getHeadline();
                    // read InfoState.primaryText
                    infoStatePrimaryText = infoState.getPrimaryText();
                    // read InfoState.subtitle
                    infoStateSubtitle = infoState.getSubtitle();
                    // read InfoState.index
                    infoStateIndex = infoState.getIndex();
                    // read InfoState.key
                    infoStateKey = infoState.getKey();
                }

                // read !TextUtils.isEmpty(InfoState.headline)
                infoStateHeadlineNotEmpty = !TextUtils.isEmpty(infoStateHeadline);
                // read !TextUtils.isEmpty(InfoState.subtitle)
                infoStateSubtitleNotEmpty = !TextUtils.isEmpty(infoStateSubtitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Views are fed crosswise: titleText shows the subtitle and subtitleText shows the
            // headline, each hidden when its text is empty.
            TextViewBindingAdapter.setText(this.titleText, infoStateSubtitle);
            ViewBindingAdapter.setVisibleFlag(this.titleText, infoStateSubtitleNotEmpty);
            // The index is used directly as an ARGB colour. For example, an index of 0 gives a
            // fully transparent background.
            this.rootLayout.setBackground(new ColorDrawable(infoStateIndex));
            ImageViewBindings.loadImage(this.iconView, infoStateKey, ImageType.F_W250_H250, false, false);
            TextViewBindingAdapter.setText(this.subtitleText, infoStateHeadline);
            ViewBindingAdapter.setVisibleFlag(this.subtitleText, infoStateHeadlineNotEmpty);
            TextViewBindingAdapter.setText(this.valueText, infoStatePrimaryText);
        }
        // Listeners are attached only on a full invalidate (0x2), because the two ClickAdapter
        // instances never change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(this.onRootClick);
            this.iconView.setOnClickListener(this.onImageClick);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int mask, View callbackArg_0) {
        switch(mask) {
            // Mask 2 is the icon listener and mask 1 is the root listener, as created in the
            // constructor.
            case 2: {
                // localize variables for thread safety
                // InfoState != null
                boolean infoStateJavaLangObjectNull = false;
                // InfoState
                SpannedClickStateC infoState = mInfoState;

                infoStateJavaLangObjectNull = (infoState) != (null);
                if (infoStateJavaLangObjectNull) {
                    infoState.dismiss();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // InfoState != null
                boolean infoStateJavaLangObjectNull = false;
                // InfoState
                SpannedClickStateC infoState = mInfoState;

                infoStateJavaLangObjectNull = (infoState) != (null);
                if (infoStateJavaLangObjectNull) {
                    infoState.onClick();
                }
                break;
            }
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment and not OR, because bit 0x2 already satisfies every mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The value must be a SpannedClickStateC or null, because it is cast whatever variableId
        // is. The method then always reports the variable as set.
        this.mInfoState = (SpannedClickStateC) variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }
}
