/*
 * Abstract data binding exposing one TextView named label and a ContentSwitchModel field named
 * data, with no observable field slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.ContentSwitchModel;

public abstract class TextBinding4 extends ViewDataBinding {
    public ContentSwitchModel data;
    @NonNull
    public final TextView label;

    public TextBinding4(Object obj, View view, TextView textView) {
        super(obj, view, 0);
        this.label = textView;
    }
}
