/*
 * Binds one list card layout to the MenuItem2 held in the inherited model field. setVariable
 * stores the model and sets dirty bit 0x1, and invalidateAll sets bit 0x2. requestRebind later
 * runs executeBindings, which copies the model's values onto the card's texts, icons and images,
 * and attaches the root click listener only on a full rebind. A click on the root reaches
 * onItemClick through the ClickAdapter and refreshes the current model. No observable fields are
 * tracked, so the card changes only when the model is set again or everything is invalidated.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickAdapter;
import app.menu.MenuItem2;
import app.binding6.ImageViewBindings;
import app.binding6.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.CircleFrameLayout;

public final class ItemCardBinding3 extends BaseTitleBinding implements ClickAdapter.Callback {
    /**
     * Maps four layout view ids to array slots 8 to 11, so mapBindings can place views that are
     * found by id rather than by a binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means a new model and bit 0x2 a full rebind. The value starts at -1, but
     * invalidateAll in the constructor replaces it with 2, so the first pass binds every view and
     * the click listener.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    public final ClickAdapter mCallback;
    @NonNull
    public final TextView titleView;

    static {
        (sViewsWithIds = new SparseIntArray()).put(2131364324, 8);
        ItemCardBinding3.sViewsWithIds.put(2131363761, 9);
        ItemCardBinding3.sViewsWithIds.put(2131364392, 10);
        ItemCardBinding3.sViewsWithIds.put(2131365286, 11);
    }

    public ItemCardBinding3(final DataBindingComponent bindingComponent, @NonNull final View view) {
        // mapBindings fills a 12-slot array with the layout's views, and the private constructor
        // unpacks that array by slot index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, ItemCardBinding3.sViewsWithIds));
    }

    private ItemCardBinding3(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, (TextView)array[6], (ImageView)array[5], (ImageView)array[3], (TextView)array[4]);
        this.mDirtyFlags = -1L;
        final View view9 = (View)array[9];
        final CircleFrameLayout frame8 = (CircleFrameLayout)array[8];
        final View view10 = (View)array[10];
        final LinearLayout layout11 = (LinearLayout)array[11];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.textTitle.setTag((Object)null);
        this.imageStart.setTag((Object)null);
        this.imageEnd.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.imageView1 = (ImageView)array[1];
        this.imageView1.setTag((Object)null);
        this.imageView2 = (ImageView)array[2];
        this.imageView2.setTag((Object)null);
        this.titleView = (TextView)array[7];
        this.titleView.setTag((Object)null);
        this.textSubtitle.setTag((Object)null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        this.setRootTag(view);
        // Source id 1 is the only click source, and onItemClick ignores the id.
        this.mCallback = new ClickAdapter(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // Reading and clearing the flags under the lock means a setVariable that arrives mid-pass
        // sets fresh bits and schedules another pass, instead of having its bits wiped.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MenuItem2 model = this.model;
        // After setVariable alone the flags are 0x1, so modelFlags is 1. The views are rebound,
        // but the click listener, which is guarded by 0x2, is left as it is.
        final long modelFlags = 3L & mDirtyFlags;
        int imageLevel;
        Drawable startDrawable;
        boolean startVisible;
        String subtitle;
        String label;
        String imageUrl;
        boolean endVisible;
        String title;
        boolean labelVisible;
        // With a null model every view is bound to null, false or 0, which clears whatever an
        // earlier item showed. The model's getters by role (GripperEntryItem): url = name, title =
        // benefit label, enabled = has benefit, badge = profile image, icon/visible = seller grade,
        // selected = live mark, count = rank.
        if (modelFlags != 0L && model != null) {
            imageLevel = model.getCount();
            startDrawable = model.getIcon();
            startVisible = model.isVisible();
            subtitle = model.getSubtitle();
            label = model.getTitle();
            imageUrl = model.getBadge();
            endVisible = model.isSelected();
            title = model.getUrl();
            labelVisible = model.isEnabled();
        }
        else {
            startDrawable = null;
            labelVisible = false;
            imageLevel = 0;
            startVisible = false;
            endVisible = false;
            subtitle = null;
            label = null;
            imageUrl = null;
            title = null;
        }
        if (modelFlags != 0L) {
            TextViewBindingAdapter.setText(this.textTitle, title);
            this.imageStart.setImageDrawable(startDrawable);
            ViewBindingAdapter.setVisibleFlag(this.imageStart, startVisible);
            ViewBindingAdapter.setVisibleFlag(this.imageEnd, endVisible);
            ImageViewBindings.loadImage(this.imageView1, imageUrl, ImageType.F_W250_H250, false, true);
            // The count is passed to setImageLevel, and a null model passes 0.
            ImageViewBindings.setImageLevel(this.imageView2, imageLevel);
            TextViewBindingAdapter.setText(this.titleView, label);
            ViewBindingAdapter.setVisibleFlag(this.titleView, labelVisible);
            TextViewBindingAdapter.setText(this.textSubtitle, subtitle);
        }
        // The listener is attached only on a full rebind. Swapping the model needs no re-attach,
        // because onItemClick reads this.model at click time.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.rootLayout.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, final Object value) {
        if (variableId != 7) {
            return false;
        }
        this.model = (MenuItem2)value;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        final MenuItem2 model = this.model;
        if (model != null) {
            model.refresh();
        }
    }
}
