package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Holds the views of SettingsCategoryView: the view itself as root (its layout is inflated into it)
 * and the one title view.
 */
public final class SettingsCategoryBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;
    @NonNull
    public final TextView titleView;

    public SettingsCategoryBinding(@NonNull LinearLayoutCompat root, @NonNull TextView titleView) {
        this.root = root;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
