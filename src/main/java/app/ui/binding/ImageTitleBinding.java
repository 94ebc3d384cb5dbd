/*
 * Fills an icon, a title and a subtitle from three strings set through typed setters. Each setter
 * stores its value, sets its own dirty bit and requests a rebind. executeBindings then clears the
 * flags and updates only the views whose own bit, or the full-rebind bit 8 from invalidateAll, is
 * set. ItemSelectorBinding supplies the icon and subtitle views and the stored strings, while this
 * class adds the title view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding6.ImageViewBindings;
import co.dalleno.common.ui.model.ImageType;

public final class ImageTitleBinding extends ItemSelectorBinding {

    public long dirtyFlags = -1L;

    @NonNull
    public final TextView titleText;

    public ImageTitleBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots, all found by tag: 0 is the root layout, 1 the icon, 2 the title and 3 the
        // subtitle.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private ImageTitleBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(view, (ImageView) views[1], (TextView) views[3], bindingComponent);
        ((ConstraintLayout) views[0]).setTag(null);
        titleText = (TextView) views[2];
        titleText.setTag(null);
        subtitleText.setTag(null);
        iconView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        String subtitle = this.mSubtitle;
        String iconUrl = this.mIconUrl;
        String title = this.mTitle;
        // Each mask joins a field bit with the full bit 8: subtitle is 1|8, icon 2|8 and title
        // 4|8. After setTitle alone, flags is 4, so only the 0xc test matches and the subtitle and
        // icon stay untouched.
        long subtitleFlags = 9L & flags;
        long iconFlags = 0xaL & flags;
        if ((flags & 0xcL) != 0L) {
            TextViewBindingAdapter.setText(titleText, title);
        }
        if (subtitleFlags != 0L) {
            TextViewBindingAdapter.setText(subtitleText, subtitle);
        }
        if (iconFlags != 0L) {
            ImageViewBindings.loadImage(iconView, iconUrl, ImageType.F_W50_H50, false, true);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 8, which every mask includes, so the next pass rewrites all three
            // views from their current values, nulls included.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object o) {
        // Rejects every variable id; the values arrive only through the three typed setters.
        return false;
    }

    @Override
    public final void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(49);
        requestRebind();
    }

    @Override
    public final void setIconUrl(String iconUrl) {
        this.mIconUrl = iconUrl;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }
}
