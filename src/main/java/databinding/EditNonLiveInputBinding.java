package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import show.grip.R;

/**
 * View binding of the input section included in layout edit_non_live_view (id
 * edit_non_live_input): its result text field.
 */
public final class EditNonLiveInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText resultExportable;

    private EditNonLiveInputBinding(@NonNull LinearLayout rootView, @NonNull EditText resultExportable) {
        this.rootView = rootView;
        this.resultExportable = resultExportable;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditNonLiveInputBinding bind(@NonNull View rootView) {
        EditText resultExportable = ViewBindings.findChildViewById(rootView, R.id.result_exportable);
        if (resultExportable == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.result_exportable));
        }
        return new EditNonLiveInputBinding((LinearLayout) rootView, resultExportable);
    }
}
