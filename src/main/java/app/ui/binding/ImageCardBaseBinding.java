package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.IndexedLabelState;

/**
 * Base binding of an image card that ImageCardBinding4 fills from an IndexedLabelState (the name
 * CardBinding, which the subclass was built against, is taken by another binding here).
 */
public abstract class ImageCardBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView mIndirectBinding;
    @NonNull
    public final TextView mMainBinding;
    @NonNull
    public final TextView mMenuBinding;
    @NonNull
    public final TextView mOptionsBinding;
    @NonNull
    public final ImageView mVersionBinding;
    @NonNull
    public final TextView mWebViewBinding;

    public IndexedLabelState item;

    public ImageCardBaseBinding(Object _bindingComponent, View _root, TextView mIndirectBinding,
            TextView mMainBinding, TextView mMenuBinding, TextView mOptionsBinding,
            ImageView mVersionBinding, TextView mWebViewBinding) {
        super(_bindingComponent, _root, 0);
        this.mIndirectBinding = mIndirectBinding;
        this.mMainBinding = mMainBinding;
        this.mMenuBinding = mMenuBinding;
        this.mOptionsBinding = mOptionsBinding;
        this.mVersionBinding = mVersionBinding;
        this.mWebViewBinding = mWebViewBinding;
    }
}
