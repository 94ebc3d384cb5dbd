/*
 * Copies an ImageState's icon, text colour and text size onto a close button and a title text, and
 * sends taps on either view to ActionDispatcher. A long of dirty bits drives the work: setVariable
 * sets bit 1 and invalidateAll sets bit 2. executeBindings takes and clears the bits under the
 * lock, then applies only the groups they select. Click listeners are attached only when bit 2 is
 * set, which first happens through the constructor's invalidateAll.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.model4.ImageState;

public final class ImageTextItemBinding2 extends ClosableHeaderBinding implements ClickAdapter.Callback {
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports work even before the
     * constructor's invalidateAll narrows it to 2.
     */
    public long dirtyFlags = -1;
    public final ClickAdapter firstClickListener;
    public final ClickAdapter secondClickListener;

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        int i;
        int i2;
        Drawable drawable;
        synchronized (this) {
            j = this.dirtyFlags;
            // The snapshot and clear happen under the lock, so a setVariable that races this bind
            // sets its bit again for the next pass instead of being lost.
            this.dirtyFlags = 0;
        }
        ImageState imageState = this.viewModel;
        long j2 = j & 3;
        // With no view model, the icon is cleared and colour and size fall back to 0. That gives a
        // fully transparent text colour and a zero text size.
        if (j2 == 0 || imageState == null) {
            drawable = null;
            i2 = 0;
            i = 0;
        } else {
            i2 = imageState.getTextColor();
            Drawable icon = imageState.getIcon();
            i = imageState.getTextSize();
            drawable = icon;
        }
        if (j2 != 0) {
            this.closeButton.setImageDrawable(drawable);
            this.titleText.setTextColor(i2);
            // Size is applied in raw pixels, so getTextSize must return pixels, not sp; for
            // example, 42 gives 42px on every screen density.
            this.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, i);
        }
        // Only bit 2 re-attaches the listeners. A plain setVariable (bit 1) keeps the existing
        // ones, which read viewModel at tap time anyway.
        if ((j & 2) != 0) {
            this.closeButton.setOnClickListener(this.firstClickListener);
            this.titleText.setOnClickListener(this.secondClickListener);
        }
    }

    @Override
    public final void onItemClick(int i, View view) {
        ImageState imageState;
        // Id 1 comes from firstClickListener (close button) and id 2 from secondClickListener
        // (title text). Both dispatch the view model's spec, and any other id or a null view model
        // does nothing.
        if (i != 1) {
            if (i == 2 && (imageState = this.viewModel) != null) {
                ActionDispatcher.dispatch(imageState.getSpec());
            }
        } else {
            ImageState imageState2 = this.viewModel;
            if (imageState2 != null) {
                ActionDispatcher.dispatch(imageState2.getSpec());
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public ImageTextItemBinding2(DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings collects 3 tagged views: slot 0 is the root ConstraintLayout, slot 1 the
        // close button and slot 2 the title text.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private ImageTextItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageButton) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.closeButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        this.firstClickListener = new ClickAdapter(this, 1);
        this.secondClickListener = new ClickAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // variableId is not checked, so whatever is set here is cast to ImageState, and an object
        // of another type throws ClassCastException.
        this.viewModel = (ImageState) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }
}
