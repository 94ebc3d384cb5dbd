/*
 * Abstract binding for a media-detail card layout, holding its image, title, rounded frame, and
 * content and footer containers, plus a MediaDetailState view model field. The 5 passed to the
 * parent sizes the table of local fields the binding can observe, and all five views are required
 * to be non-null.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.ui.widget.GlideImageView;
import co.dalleno.common.ui.widget.RoundedFrameLayout;
import app.ui.contract.MediaDetailState;

public abstract class BaseLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final GlideImageView imageView;
    @NonNull
    public final RoundedFrameLayout frameLayout;
    @NonNull
    public final AppCompatTextView titleView;

    public MediaDetailState viewModel;

    public BaseLayoutBinding(Object component, View view, GlideImageView imageView, ConstraintLayout contentLayout,
                             AppCompatTextView titleView, RoundedFrameLayout frameLayout,
                             ConstraintLayout footerLayout) {
        super(component, view, 5);
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.frameLayout = frameLayout;
        this.footerLayout = footerLayout;
    }
}
