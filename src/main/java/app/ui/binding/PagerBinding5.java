/*
 * Declares the views and bindable variables of a data-binding layout and leaves the setters to a
 * concrete subclass. It keeps two included bindings, two bottom-sheet containers and a dragging
 * view, plus a view model, a pager adapter and three nullable strings. The string getters read
 * protected fields that only subclasses or code in this package can write. inflate goes through
 * DataBindingUtil, so the object it returns belongs to whichever binding class is registered for
 * that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.ToolSource;
import show.grip.R;

public abstract class PagerBinding5 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    @NonNull
    public final CountdownCaptureBinding tabLayout;
    @NonNull
    public final ButtonListBinding pagerView;
    /** The bottom sheet holding the result panel, its drag handle and the bottom bar. */
    @NonNull
    public final ConstraintLayout dragBackground;
    @NonNull
    public final View draggingView;
    @NonNull
    public final ConstraintLayout bottomView;
    /**
     * Nothing in this class assigns these, so they stay null unless code outside it sets them.
     */
    public ToolSource pagerModel;
    public androidx.viewpager.widget.PagerAdapter pager;
    @Nullable
    protected String mTime;
    @Nullable
    protected String mLimitCount;
    @Nullable
    protected String mMediaCount;

    static {
        DEFAULT_VALUE = 0;
    }

    public PagerBinding5(Object obj, View view, CountdownCaptureBinding tabLayout, ButtonListBinding pagerView,
            ConstraintLayout dragBackground, View draggingView, ConstraintLayout bottomView) {
        // 4 reserves that many observable local fields for the subclass's registrations.
        super(obj, view, 4);
        this.tabLayout = tabLayout;
        this.pagerView = pagerView;
        this.dragBackground = dragBackground;
        this.draggingView = draggingView;
        this.bottomView = bottomView;
    }

    public abstract void setPager(androidx.viewpager.widget.PagerAdapter pager);

    public abstract void setPagerModel(ToolSource toolSource);

    @Nullable
    public String getTime() {
        return mTime;
    }

    public abstract void setTime(@Nullable String time);

    @Nullable
    public String getLimitCount() {
        return mLimitCount;
    }

    public abstract void setLimitCount(@Nullable String limitCount);

    @Nullable
    public String getMediaCount() {
        return mMediaCount;
    }

    public abstract void setMediaCount(@Nullable String mediaCount);

    @NonNull
    public static PagerBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast to this type holds only while the layout's registered binding class extends
        // PagerBinding5.
        return DataBindingUtil.inflate(inflater, R.layout.capture_flash_product_view, root, attachToRoot);
    }
}
