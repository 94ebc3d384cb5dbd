/*
 * Abstract data-binding class for a history item row: a title, a caption and an included capture
 * view binding. Two protected model fields, a mode model and a result model, are filled through
 * the abstract setters. inflate builds review_history_item_view and returns it wrapped in
 * ReviewBarBinding, the concrete subclass used here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model4.ContentEditModel;
import app.model4.ContentTagModel;
import show.grip.R;

public abstract class CaptureInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final IncludedCaptureViewBinding includedCaptureView;

    @NonNull
    public final TextView captionView;

    protected ContentTagModel mModeViewModel;

    protected ContentEditModel mResultViewModel;

    public static final int DEFAULT_ID = 0;

    public CaptureInfoBinding(Object bindingComponent, View root, TextView titleView, IncludedCaptureViewBinding includedCaptureView, TextView captionView) {
        // Reserves one observable local field slot for change tracking.
        super(bindingComponent, root, 1);
        this.titleView = titleView;
        this.includedCaptureView = includedCaptureView;
        this.captionView = captionView;
    }

    public abstract void setModeViewModel(ContentTagModel modeViewModel);

    public abstract void setResultViewModel(ContentEditModel resultViewModel);

    @NonNull
    public static CaptureInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and calling addView only on request means the binding always wraps
        // the row itself, never the parent.
        View view = inflater.inflate(R.layout.review_history_item_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ReviewBarBinding(null, view);
    }
}
