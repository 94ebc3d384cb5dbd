/*
 * Plain view-binding holder that pairs a ConstraintLayout root with a RecyclerView and returns
 * that root from getRoot; it has no inflate or bind helper, so callers must supply both views
 * themselves.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView listView;

    public RecyclerLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView listView) {
        this.rootLayout = rootLayout;
        this.listView = listView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
