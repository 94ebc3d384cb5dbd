/*
 * Plain view-binding holder pairing any root View with a TextView; getRoot returns the root as
 * given, and with no inflate or bind helper callers must supply both views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewTextBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView titleView;

    public ViewTextBinding(@NonNull View rootView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
