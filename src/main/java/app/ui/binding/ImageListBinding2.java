/*
 * Abstract data-binding base exposing a GlideImageView and a RecyclerView, plus a public
 * PlayerHost field that has no logic attached in this class.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.dalleno.common.ui.widget.GlideImageView;
import player.PlayerProviders;

/**
 * Data-Binding-Basisklasse – ImageListBinding2
 */
public abstract class ImageListBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public PlayerProviders.PlayerHost mAdapterHolder;

    @NonNull
    public final GlideImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;

    static {
        // Assigned in a static block, so DEFAULT_VALUE is not a compile-time constant and is read
        // from this class at run time.
        DEFAULT_VALUE = 0;
    }

    public ImageListBinding2(Object component, View view,
                             GlideImageView imageView,
                             RecyclerView recyclerView) {
        // Reserves one local observable slot for subclass registrations.
        super(component, view, 1);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }
}
