/*
 * Binds the replay product panel's title and seller texts to LiveData from the page's actions
 * model, and hands the panel's other views to ProductBinding. Setting either model marks bit 0x1
 * and requests a rebind. executeBindings then re-reads whichever LiveData its dirty bits cover and
 * registers it again as local field 0 or 1, so later value changes come back through
 * onFieldChange. After that it sets the text. Nothing in executeBindings reads listModel.
 */
package binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import app.ui.binding.BR;
import app.ui.binding.ProductBinding;
import app.ui.contract.MainScreenActions;
import co.dalleno.booster.ui.banner.view.BoosterBannerView;
import co.dalleno.common.flipper.image.ImageFlipper;
import co.dalleno.common.marquee.text.MarqueeTextView;
import co.dalleno.common.number.text.ui.NumberTextView;
import co.dalleno.common.recyclerview.widget.MaxHeightRecyclerView;
import co.dalleno.common.ui.widget.RoundedFrameLayout;
import interaction.InteractionModel;
import show.grip.presentation.shared.view.ActivatedProductView;

/**
 * Binding of layout non_live_interaction_view (the replay page's product panel, MultiSectionBinding.panel, whose views RenteNixInflateListener reads);
 * only the presentation DataBinderMapperImpl builds it. It extends ProductBinding, the type the
 * in-build code reads. Its views come from mapBindings in the base constructor's order (slots 1 to
 * 27); its layout holds the views RenteNixInflateListener reads. The page's actions model gives the content's title
 * (titleText) and its seller (subtitleText); the list model is kept for readers.
 */
public class RenteNixInteractionViewBindingImpl extends ProductBinding {

    /** Bit 0x1 is a new model, 0x2 a full rebind, 0x4 the title changed, 0x8 the seller changed. */
    public long mDirtyFlags = -1L;

    /**
     * Java allows no statement before super(), so mapBindings runs inside the constructor argument
     * and its array goes to the private constructor.
     */
    public RenteNixInteractionViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, null));
    }

    private RenteNixInteractionViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ActivatedProductView) bindings[1],
                (View) bindings[2],
                (BoosterBannerView) bindings[3],
                (MaxHeightRecyclerView) bindings[4],
                (ImageButton) bindings[5],
                (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[7],
                (TextView) bindings[8],
                (ImageView) bindings[9],
                (ConstraintLayout) bindings[10],
                (NumberTextView) bindings[11],
                (ImageView) bindings[12],
                (ImageView) bindings[13],
                (ImageButton) bindings[14],
                (RoundedFrameLayout) bindings[15],
                (TextView) bindings[16],
                (TextView) bindings[17],
                (TextView) bindings[18],
                (ImageView) bindings[19],
                (ImageView) bindings[20],
                (ImageView) bindings[21],
                (ImageButton) bindings[22],
                (RoundedFrameLayout) bindings[23],
                (ImageFlipper) bindings[24],
                (MarqueeTextView) bindings[25],
                (TextView) bindings[26],
                (NumberTextView) bindings[27]);
        ((View) bindings[0]).setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then queues the first
        // full bind (0x2), which sets both texts; they are null while no model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned, not ORed, because 0x2 on its own already passes both masks
            // in executeBindings.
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
        return false;
    }

    @Override
    public void setProductModel(MainScreenActions model) {
        this.productModel = model;
        synchronized (this) {
            // Bit 0x1 is in both masks (0x7 and 0xb), so a new model makes both the title and the
            // seller LiveData be read again.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setListModel(InteractionModel model) {
        this.listModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /** Local field 0 is the title LiveData, 1 the seller's. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes on local fields 0 and 1 count. For example, a title LiveData
        // update arrives as localFieldId 0 and sets 0x4.
        if (fieldId != BR._all || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x4L : 0x8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding queues a new pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainScreenActions model = this.productModel;
        // 0x7 covers a new model, a full rebind or a title change. A seller-only change (0x8)
        // skips this block.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<?> title = model != null ? model.getTitleLabel() : null;
            // Registering local field 0 swaps the observed LiveData for the new one, or stops
            // observing when the model is null, so title updates reach onFieldChange.
            updateLiveDataRegistration(0, title);
            TextViewBindingAdapter.setText(titleText, title != null ? (CharSequence) title.getValue() : null);
        }
        // 0xb covers a new model, a full rebind or a seller change (0x8). A title-only change
        // (0x4) leaves the seller text as it is.
        if ((dirtyFlags & 0xbL) != 0) {
            LiveData<?> seller = model != null ? model.getSubtitleLabel() : null;
            updateLiveDataRegistration(1, seller);
            TextViewBindingAdapter.setText(subtitleText, seller != null ? (CharSequence) seller.getValue() : null);
        }
    }
}
