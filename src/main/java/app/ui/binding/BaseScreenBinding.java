/*
 * Abstract data binding for the transparent_view layout that declares no views or variables;
 * subclasses forward their observable-slot count to ViewDataBinding unchanged.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import show.grip.R;

public abstract class BaseScreenBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    public BaseScreenBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    @NonNull
    public static BaseScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the concrete binding class registered for this layout id.
        return DataBindingUtil.inflate(inflater, R.layout.transparent_view, root, attachToRoot);
    }
}
