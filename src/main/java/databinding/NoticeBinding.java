/*
 * Wraps a notice layout that is already inflated. bind casts the root to ConstraintLayout,
 * resolves ten required children through require, and passes them by position to the private
 * constructor. No inflate method is offered, so the caller supplies the root view. rootLayout is
 * the root itself.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.dalleno.common.ui.widget.streamer.notice.view.NoticeInputContainerView;
import co.dalleno.common.ui.widget.streamer.notice.view.NoticeInputView;
import co.dalleno.common.ui.widget.streamer.notice.view.NoticeRecommendBenefitView;
import show.grip.R;

/**
 * View binding of layout notice, the content of {@link NoticeInputContainerView}.
 */
public final class NoticeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView noticeIcon;
    @NonNull
    public final TextView noticeGuide;
    @NonNull
    public final TextView noticePreset;
    @NonNull
    public final LinearLayout noticeInputs;
    @NonNull
    public final NoticeInputView input1;
    @NonNull
    public final NoticeInputView input2;
    @NonNull
    public final NoticeInputView input3;
    @NonNull
    public final NoticeInputView input4;
    @NonNull
    public final NoticeRecommendBenefitView recommendBenefit;
    @NonNull
    public final View bottomDividerView;

    private NoticeBinding(ConstraintLayout rootLayout, ImageView noticeIcon, TextView noticeGuide, TextView noticePreset,
            LinearLayout noticeInputs, NoticeInputView input1, NoticeInputView input2, NoticeInputView input3,
            NoticeInputView input4, NoticeRecommendBenefitView recommendBenefit, View bottomDividerView) {
        this.rootLayout = rootLayout;
        this.noticeIcon = noticeIcon;
        this.noticeGuide = noticeGuide;
        this.noticePreset = noticePreset;
        this.noticeInputs = noticeInputs;
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
        this.input4 = input4;
        this.recommendBenefit = recommendBenefit;
        this.bottomDividerView = bottomDividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static NoticeBinding bind(@NonNull View rootView) {
        // Java evaluates arguments left to right, so the first missing id in this list is the one
        // reported and later ids are not looked up. Each require call takes its type from the
        // constructor parameter it feeds. A view of the wrong class fails here with
        // ClassCastException, and reordering the four NoticeInputView arguments would compile but
        // bind the wrong inputs.
        return new NoticeBinding((ConstraintLayout) rootView,
                require(rootView, R.id.notice_icon), require(rootView, R.id.notice_guide),
                require(rootView, R.id.notice_preset), require(rootView, R.id.notice_inputs),
                require(rootView, R.id.input1), require(rootView, R.id.input2),
                require(rootView, R.id.input3), require(rootView, R.id.input4),
                require(rootView, R.id.recommend_benefit), require(rootView, R.id.bottom_divider_view));
    }

    /**
     * Returns the child with this id or throws NullPointerException carrying the id's resource
     * name. The cast to T is unchecked, so a type mismatch surfaces at the caller.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
