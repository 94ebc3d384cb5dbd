/*
 * Binds an inflated layout to typed references for an icon, a content loading progress bar, a
 * number text and a list. bind checks four child ids through nested ifs, so the first missing one
 * ends the chain and is reported by resource name. When all four exist, they go to the constructor
 * along with the cast root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import show.grip.R;

import co.dalleno.common.number.text.ui.NumberTextView;

public final class ListLoadingBinding implements ViewBinding {
    @NonNull public final NumberTextView amount;
    @NonNull public final AppCompatImageView icon;
    @NonNull public final RecyclerView list;
    @NonNull public final ContentLoadingProgressBar progress;
    @NonNull public final ConstraintLayout root;

    /**
     * Arguments come in the order root, icon, progress, amount, list.
     */
    public ListLoadingBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon,
                              @NonNull ContentLoadingProgressBar progress,
                              @NonNull NumberTextView amount, @NonNull RecyclerView list) {
        this.root = root;
        this.icon = icon;
        this.progress = progress;
        this.amount = amount;
        this.list = list;
    }

    @Override @NonNull public View getRoot() {return root;}

    /**
     * Binds the like sheet layout (story_common_dialog_fragment_like_dialog); a missing view
     * throws with its id name.
     */
    @NonNull public static ListLoadingBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a check fails it still holds the id that
        // failed. For example, if icon and progress are found but amount is null, id equals
        // R.id.amount at the throw.
        int id = R.id.icon;
        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.progress;
            ContentLoadingProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress != null) {
                id = R.id.amount;
                NumberTextView amount = ViewBindings.findChildViewById(rootView, id);
                if (amount != null) {
                    id = R.id.list;
                    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                    if (list != null) {
                        // The root is cast, so a root that is not a ConstraintLayout throws
                        // ClassCastException instead of the missing-view exception.
                        return new ListLoadingBinding((ConstraintLayout) rootView, icon, progress, amount, list);
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
