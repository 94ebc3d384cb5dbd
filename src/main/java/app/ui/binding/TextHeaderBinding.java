package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.ContentIdentifierModel;

public abstract class TextHeaderBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public ContentIdentifierModel mData;
    @NonNull
    public final TextView titleView;

    static {
        // Set in a static block so the constant is not inlined into callers.
        DEFAULT_ID = 0;
    }

    public TextHeaderBinding(Object _bindingComponent, View _root, TextView titleView) {
        // Zero observed fields: this binding watches no LiveData slots.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
    }

    /**
     * The implementing binding stores the value and schedules a rebind.
     */
    public abstract void setData(ContentIdentifierModel Data);
}
