/*
 * View binding for a LinearLayoutCompat root holding one title text view; the constructor only
 * stores both views, and getRoot returns the root as a plain View.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class LinearRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;
    @NonNull
    public final AppCompatTextView title;

    public LinearRowBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView title) {
        this.root = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
