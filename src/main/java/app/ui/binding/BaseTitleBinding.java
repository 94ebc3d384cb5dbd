/*
 * Holds the views of a title row (title and subtitle text, start and end images) and a MenuItem2
 * model field that has no setter here.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTitleBinding extends ViewDataBinding {

    /**
     * Public and without a setter, so assigning it directly neither marks the binding dirty nor
     * schedules a rebind.
     */
    public app.menu.MenuItem2 model;

    public final @NonNull android.widget.TextView textTitle;

    public final @NonNull android.widget.ImageView imageStart;

    public final @NonNull android.widget.ImageView imageEnd;

    public final @NonNull android.widget.TextView textSubtitle;

    public BaseTitleBinding(Object _bindingComponent, android.view.View _root, android.widget.TextView textTitle, android.widget.ImageView imageStart, android.widget.ImageView imageEnd, android.widget.TextView textSubtitle) {
        super(_bindingComponent, _root, 0);
        this.textTitle = textTitle;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.textSubtitle = textSubtitle;
    }
}
