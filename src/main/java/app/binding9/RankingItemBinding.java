/*
 * Binds the five child views of one ranking row, so an adapter can fill in the medal or rank
 * number, the image, the name and the count. inflate creates the row and passes it to bind. bind
 * looks up each child in a fixed order and throws at the first one that is missing.
 */
package app.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import show.grip.R;

/**
 * View binding of one booster ranking row (booster_ranking_item): the medal or rank number, the
 * sender's profile image, name and booster count.
 */
public final class RankingItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView rankImage;
    @NonNull
    public final TextView rankNumber;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView count;

    private RankingItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView rankImage, @NonNull TextView rankNumber,
            @NonNull ImageView thumbnail, @NonNull TextView title, @NonNull TextView count) {
        this.rootView = rootView;
        this.rankImage = rankImage;
        this.rankNumber = rankNumber;
        this.thumbnail = thumbnail;
        this.title = title;
        this.count = count;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get the row's real root
     * type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RankingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets parent supply layout parameters, while the attach
        // flag decides whether the row is added.
        View root = inflater.inflate(R.layout.booster_ranking_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind can also be called directly on a row inflated elsewhere, and both paths run the
        // same checks.
        return bind(root);
    }

    @NonNull
    public static RankingItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a failure reports the exact view it stopped at. For
        // example, a row without rank_number passes the first check, fails the second and names
        // rank_number.
        int id = R.id.rank_image;
        ImageView rankImage = ViewBindings.findChildViewById(rootView, id);
        if (rankImage != null) {
            id = R.id.rank_number;
            TextView rankNumber = ViewBindings.findChildViewById(rootView, id);
            if (rankNumber != null) {
                id = R.id.thumbnail;
                ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
                if (thumbnail != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        id = R.id.count;
                        TextView count = ViewBindings.findChildViewById(rootView, id);
                        if (count != null) {
                            // The root is cast only after all five children are found, so a root
                            // that is not a LinearLayout throws ClassCastException instead of the
                            // missing-view error.
                            return new RankingItemBinding((LinearLayout) rootView, rankImage, rankNumber, thumbnail, title, count);
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName turns the last id tried into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
