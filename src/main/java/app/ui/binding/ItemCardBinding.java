package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding6.ImageViewBindings;
import app.binding6.ViewBindingAdapter;
import app.model4.ContentCountModel;

import adapters.PaddingBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Card that takes padding, background, icon, visibility and text straight from a plain model;
 * nothing is observed.
 */
public final class ItemCardBinding extends ItemCardBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no binding expressions, at child slots 5 and 6 of the 7.
        sViewsWithIds.put(R.id.content_title, 5);
        sViewsWithIds.put(R.id.cover_image_view, 6);
    }

    /**
     * All bits set for the first full bind.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final ImageView thumbnailView;

    public ItemCardBinding(DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private ItemCardBinding(DataBindingComponent component, View root, Object[] children) {
        super(component, root, (AppCompatTextView) children[3], (TextView) children[4], (TextView) children[2]);
        cardLayout = (ConstraintLayout) children[0];;
        cardLayout.setTag(null);
        thumbnailView = (ImageView) children[1];;
        thumbnailView.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        footerText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ContentCountModel vm = viewModel;
        boolean binderImageVis = false;
        boolean binderTitleVis = false;
        String binderImageSubTitle = null;
        int binderImageRes = 0;
        int iconRes = 0;
        boolean binderImageSubVis = false;
        float flagPadding = 0;
        float bottomPadding = 0;
        String binderImageFooter = null;
        if ((dirty & 3) != 0) {
            boolean binderImageVisFlag = false;
            boolean expandable = false;
            if (vm != null) {
                binderImageVis = vm.isIconVisible();
                binderTitleVis = vm.isTitleVisible();
                binderImageSubVis = vm.isFooterVisible();
                binderImageVisFlag = vm.hasTopPadding();
                expandable = vm.hasBottomPadding();
                binderImageRes = vm.getBackgroundRes();
                iconRes = vm.getIconRes();
                binderImageSubTitle = vm.getSubtitle();
                binderImageFooter = vm.getFooter();
            }

            if ((dirty & 3) != 0) {
                // Bits 4 to 32 only record padding branches; nothing below reads them.
                dirty |= binderImageVisFlag ? 32 : 16;
            }
            if ((dirty & 3) != 0) {
                dirty |= expandable ? 8 : 4;
            }

            // With no model both paddings are 0 and every view is hidden or given null text.
            flagPadding = binderImageVisFlag ? this.cardLayout.getResources().getDimension(R.dimen.space_1x) : 0.0f;
            bottomPadding = expandable ? this.cardLayout.getResources().getDimension(R.dimen.space_1x) : 0.0f;
        }

        if ((dirty & 3) != 0) {
            // top padding is set directly, bottom padding through the adapter
            View layout = this.cardLayout;
            // The dimension is in pixels as a float; the adapter turns it into an int size for
            // setPadding.
            int topPadding = PaddingBindingAdapter.toPixelSize(flagPadding);
            layout.setPadding(layout.getPaddingLeft(), topPadding, layout.getPaddingRight(), layout.getPaddingBottom());
            PaddingBindingAdapter.setPaddingBottom(this.cardLayout, bottomPadding);
            ViewBindingAdapter.setBackgroundRes(this.cardLayout, binderImageRes);
            ImageViewBindings.setImageResourceOrClear(thumbnailView, iconRes);
            ViewBindingAdapter.setVisibleFlag(thumbnailView, binderImageVis);
            ViewBindingAdapter.setVisibleFlag(titleText, binderTitleVis);
            TextViewBindingAdapter.setText(subtitleText, binderImageSubTitle);
            TextViewBindingAdapter.setText(footerText, binderImageFooter);
            ViewBindingAdapter.setVisibleFlag(footerText, binderImageSubVis);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object v) {
        setViewModel((ContentCountModel) v);
        return true;
    }

    @Override
    public final void setViewModel(ContentCountModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
