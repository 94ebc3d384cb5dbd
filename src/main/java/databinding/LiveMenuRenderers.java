/*
 * Binds the views of layout welve_via_push_dialog. inflate builds the layout without attaching it,
 * adds it to the parent when asked, and passes the root to bind. bind finds the three required
 * text views and throws if any is absent. The result exposes those views as final fields beside
 * the LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import show.grip.R;

/**
 * View binding of the WelveVia push banner (welve_via_push_dialog): title, body and the "see more"
 * button that WelveViaPushDialogFragment fills from the push payload.
 */
public final class LiveMenuRenderers implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvBody;
    @NonNull
    public final TextView btnSeeMore;

    private LiveMenuRenderers(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvBody, @NonNull TextView btnSeeMore) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvBody = tvBody;
        this.btnSeeMore = btnSeeMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveMenuRenderers inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent.
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.welve_via_push_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveMenuRenderers bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup fails, control falls through with
        // id naming the first missing view. For example, if tv_title and tv_body exist but
        // btn_see_more does not, the message names btn_see_more.
        int id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle != null) {
            id = R.id.tv_body;
            TextView tvBody = ViewBindings.findChildViewById(rootView, id);
            if (tvBody != null) {
                id = R.id.btn_see_more;
                TextView btnSeeMore = ViewBindings.findChildViewById(rootView, id);
                if (btnSeeMore != null) {
                    // This cast requires the layout's root to be a LinearLayout; any other root
                    // type throws ClassCastException.
                    return new LiveMenuRenderers((LinearLayout) rootView, tvTitle, tvBody, btnSeeMore);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
