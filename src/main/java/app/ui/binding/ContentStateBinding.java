/*
 * Abstract data-binding base for a review feed card that holds its root layout, an included
 * capture-view binding, and title and subtitle text; the concrete subclass supplies setViewModel
 * to bind a FeedItemActions model.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model4.ReviewFeedInflater;
import show.grip.R;

public abstract class ContentStateBinding extends ViewDataBinding {
    public static final int DEFAULT_ID=0;

    @NonNull
    public final IncludedCaptureViewBinding includedLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    protected ReviewFeedInflater.FeedItemActions mViewModel;

    public ContentStateBinding(
            Object _bindingComponent, View _root, ConstraintLayout rootView,
            IncludedCaptureViewBinding includedLayout, TextView titleView, TextView subtitleView) {
        // The final argument gives ViewDataBinding one local observable field slot for the
        // subclass's registrations.
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootView;
        this.includedLayout = includedLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(ReviewFeedInflater.FeedItemActions item);

    @NonNull
    public static ContentStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand, so the view given to ReviewFeedItemBinding is
        // the card root rather than the parent; no binding component is passed.
        View view = inflater.inflate(R.layout.card_item_review_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ReviewFeedItemBinding(null, view);
    }
}
