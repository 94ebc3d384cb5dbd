package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a row with icon and subtitle. Title, subtitle and icon URL are variables only; the
 * subclass decides how they are shown.
 */
public abstract class ItemSelectorBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    public String mIconUrl;
    public String mSubtitle;
    public String mTitle;
    @NonNull
    public final TextView subtitleText;

    public ItemSelectorBinding(View view, ImageView imageView, TextView textView, Object obj) {
        super(obj, view, 0);
        this.subtitleText = textView;
        this.iconView = imageView;
    }

    public abstract void setIconUrl(String str);

    public abstract void setSubtitle(String str);

    public abstract void setTitle(String str);
}
