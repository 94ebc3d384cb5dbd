/*
 * Abstract data binding for a titled section with an icon and a RecyclerView, carrying a
 * ProfileHomeListBinder.ProfileHomeListener in item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.shopping.model.ProfileHomeListBinder;

public abstract class ImageRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    public ProfileHomeListBinder.ProfileHomeListener item;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView title;

    public ImageRecyclerBinding(Object obj, View view, AppCompatImageView appCompatImageView, RecyclerView recyclerView, TextView textView) {
        // Reserves two observable field slots; the icon, list and title arrive in that order.
        super(obj, view, 2);
        this.icon = appCompatImageView;
        this.list = recyclerView;
        this.title = textView;
    }
}
