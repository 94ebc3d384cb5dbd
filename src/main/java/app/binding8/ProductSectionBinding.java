package app.binding8;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Section made of two nested bindings, one for the content and one for the footer.
 */
public final class ProductSectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ProductDetailsBinding contentBinding;
    @NonNull
    public final ArticleBinding footerBinding;

    /**
     * The nested bindings are kept whole so their views stay reachable through them.
     */
    public ProductSectionBinding(@NonNull ConstraintLayout root, @NonNull ProductDetailsBinding contentBinding, @NonNull ArticleBinding footerBinding) {
        this.root = root;
        this.contentBinding = contentBinding;
        this.footerBinding = footerBinding;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
