/*
 * Binds layout marquee_text_view. inflate builds the layout without attaching it, adds it to the
 * parent when asked, and hands the root to bind. bind looks up two FadingEdgeHorizontalScrollView
 * and two TextView children and wraps them with the FrameLayout root. A missing child stops
 * binding with a NullPointerException that names it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.dalleno.common.marquee.text.FadingEdgeHorizontalScrollView;
import show.grip.R;

/**
 * View binding of layout marquee_text_view (MarqueeTextView): two scroll views, each holding one
 * copy of the text; the view slides the first copy out while the second follows it in.
 */
public final class MarqueeTextViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FadingEdgeHorizontalScrollView flowScroll;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final FadingEdgeHorizontalScrollView secondScrollView;

    @NonNull
    public final TextView marqueeText2;

    private MarqueeTextViewBinding(@NonNull FrameLayout rootView,
            @NonNull FadingEdgeHorizontalScrollView flowScroll, @NonNull TextView firstTextView,
            @NonNull FadingEdgeHorizontalScrollView secondScrollView, @NonNull TextView marqueeText2) {
        this.rootView = rootView;
        this.flowScroll = flowScroll;
        this.firstTextView = firstTextView;
        this.secondScrollView = secondScrollView;
        this.marqueeText2 = marqueeText2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarqueeTextViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the parent must not be null, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.marquee_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarqueeTextViewBinding bind(@NonNull View rootView) {
        // The four lookups run as a nested chain, and id is reassigned before each one, so at the
        // throw id names the first view not found. With flowScroll and firstTextView present but
        // secondScrollView absent, the message names secondScrollView and marqueeText2 is never
        // looked up.
        int id = R.id.flowScroll;
        FadingEdgeHorizontalScrollView flowScroll = ViewBindings.findChildViewById(rootView, id);
        if (flowScroll != null) {
            id = R.id.firstTextView;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView != null) {
                id = R.id.secondScrollView;
                FadingEdgeHorizontalScrollView secondScrollView = ViewBindings.findChildViewById(rootView, id);
                if (secondScrollView != null) {
                    id = R.id.marqueeText2;
                    TextView marqueeText2 = ViewBindings.findChildViewById(rootView, id);
                    if (marqueeText2 != null) {
                        // Requires a FrameLayout root; any other root type fails this cast.
                        return new MarqueeTextViewBinding((FrameLayout) rootView, flowScroll,
                                firstTextView, secondScrollView, marqueeText2);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message, and it
        // throws instead if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
