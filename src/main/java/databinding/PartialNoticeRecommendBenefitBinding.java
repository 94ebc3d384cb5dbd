/*
 * Binds layout partial_notice_recommend_benefit, whose root is the RecyclerView itself. Only
 * inflate is offered; it inflates without attaching, adds the view to the parent when asked, and
 * wraps it without any child lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import show.grip.R;

/**
 * View binding of layout partial_notice_recommend_benefit (the benefit picker's list).
 */
public final class PartialNoticeRecommendBenefitBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;
    @NonNull
    public final RecyclerView rvBenefit;

    private PartialNoticeRecommendBenefitBinding(RecyclerView rootView) {
        this.rootView = rootView;
        // rvBenefit and the root are the same object, so either name reaches the list.
        this.rvBenefit = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static PartialNoticeRecommendBenefitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.partial_notice_recommend_benefit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If the layout's root is not a RecyclerView, this cast throws ClassCastException.
        return new PartialNoticeRecommendBenefitBinding((RecyclerView) root);
    }
}
