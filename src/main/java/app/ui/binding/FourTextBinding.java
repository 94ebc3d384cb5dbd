/*
 * Abstract data binding holding four TextViews for title, subtitle, time and price, plus a
 * ContentMediaModel field named state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.ContentMediaModel;

public abstract class FourTextBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;
    public ContentMediaModel state;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView priceText;

    public FourTextBinding(Object obj, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        // The views arrive in title, subtitle, time, price order; zero slots means no observable
        // fields are watched.
        super(obj, view, 0);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.timeText = textView3;
        this.priceText = textView4;
    }
}
