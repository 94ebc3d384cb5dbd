/*
 * Binds the feed tab layout. inflate inflates feed_tab_view and hands the root to bind. bind looks
 * up each required child by id and wraps them all in one holder of final references, failing with
 * the id of the first view it cannot find.
 */
package co.dalleno.feed.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import show.grip.R;

/** View binding of layout feed_tab_view: the feed tab row, its three title buttons with their count badges, and the pages. */
public final class FeedTabViewBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to ConstraintLayout, so a root of another
     * type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ImageButton actionButton;

    @NonNull
    public final ImageButton secondaryButton;

    @NonNull
    public final ImageButton primaryButton;

    @NonNull
    public final TextView notificationCountTextView;

    @NonNull
    public final TextView cartCountTextView;

    private FeedTabViewBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 pager,
            @NonNull ImageButton actionButton, @NonNull ImageButton secondaryButton, @NonNull ImageButton primaryButton,
            @NonNull TextView notificationCountTextView, @NonNull TextView cartCountTextView) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.notificationCountTextView = notificationCountTextView;
        this.cartCountTextView = cartCountTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedTabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent's LayoutParams type be used
        // for the root. The root is then added to parent only when asked, and parent must be
        // non-null in that case or addView throws.
        View root = inflater.inflate(R.layout.feed_tab_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedTabViewBinding bind(@NonNull View rootView) {
        // A missing view names its id in the exception, as generated view bindings do.
        int id = R.id.feed_tab_layout;
        TabLayout tabLayout = rootView.findViewById(id);
        if (tabLayout != null) {
            id = R.id.feed_tab_pager;
            ViewPager2 pager = rootView.findViewById(id);
            if (pager != null) {
                id = R.id.feed_tab_action_button;
                ImageButton actionButton = rootView.findViewById(id);
                if (actionButton != null) {
                    id = R.id.feed_tab_secondary_button;
                    ImageButton secondaryButton = rootView.findViewById(id);
                    if (secondaryButton != null) {
                        id = R.id.feed_tab_primary_button;
                        ImageButton primaryButton = rootView.findViewById(id);
                        if (primaryButton != null) {
                            id = R.id.feed_tab_notification_count;
                            TextView notificationCountTextView = rootView.findViewById(id);
                            if (notificationCountTextView != null) {
                                id = R.id.feed_tab_cart_count;
                                TextView cartCountTextView = rootView.findViewById(id);
                                if (cartCountTextView != null) {
                                    // Reached only when all seven lookups found a view.
                                    return new FeedTabViewBinding((ConstraintLayout) rootView, tabLayout, pager, actionButton,
                                            secondaryButton, primaryButton, notificationCountTextView, cartCountTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
