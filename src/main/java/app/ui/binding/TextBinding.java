/*
 * Abstract data-binding base holding one text view plus title and count fields, with no observable
 * slots reserved. Storing and binding those values is left to the subclass setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    public String title;
    public Integer count;

    public TextBinding(Object _bindingComponent, View _root,
                       TextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }

    public abstract void setTitle(String text);

    public abstract void setCount(Integer count);
}
