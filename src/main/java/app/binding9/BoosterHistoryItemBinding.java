/*
 * Holds the four views of one booster_history_item row, so a list can set the sender, message and
 * date without looking views up again. inflate builds the row and finds each view once.
 */
package app.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import show.grip.R;

/** One booster of the booster history dialog's list: its sender, message and date (layout booster_history_item). */
public final class BoosterHistoryItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView date;

    private BoosterHistoryItemBinding(@NonNull LinearLayout root, @NonNull TextView userName, @NonNull TextView message,
            @NonNull TextView date) {
        this.root = root;
        this.userName = userName;
        this.message = message;
        this.date = date;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static BoosterHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets parent supply layout parameters, while this method
        // decides on its own whether to add the row.
        View root = inflater.inflate(R.layout.booster_history_item, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        // Each view is found by id with no check for a missing view, and the row's top view must
        // be a LinearLayout or the cast throws.
        return new BoosterHistoryItemBinding((LinearLayout) root, root.findViewById(R.id.user_name),
                root.findViewById(R.id.message), root.findViewById(R.id.date));
    }
}
