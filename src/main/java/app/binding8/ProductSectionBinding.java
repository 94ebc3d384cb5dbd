/*
 * Inflates a card layout, finds two child containers by id and turns each into a nested binding:
 * ProductDetailsBinding for the content and ArticleBinding for the footer. The outer binding holds
 * only the ConstraintLayout root and those two bindings, so views below them are reached through
 * the nested fields.
 */
package app.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import show.grip.R;

public final class ProductSectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ProductDetailsBinding contentBinding;
    @NonNull
    public final ArticleBinding footerBinding;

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
    @NonNull
    public static ProductSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding by hand means bind gets the new root; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.following_stream_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductSectionBinding bind(@NonNull View rootView) {
        View content = rootView.findViewById(R.id.stream_content);
        if (content == null) throw new NullPointerException("Missing required view in following_stream_card: stream_content");
        View footer = rootView.findViewById(R.id.stream_article);
        if (footer == null) throw new NullPointerException("Missing required view in following_stream_card: stream_article");
        // The nested binds run only after both containers are found, and any exception they throw
        // for their own missing views propagates out of this bind unchanged.
        return new ProductSectionBinding((ConstraintLayout) rootView, ProductDetailsBinding.bind(content), ArticleBinding.bind(footer));
    }
}
