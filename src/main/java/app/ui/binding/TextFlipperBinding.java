/*
 * Abstract data-binding holder for a schedule-entry row: a TextFlipper, an action button, two
 * images and three text views, plus a ScheduleEntryModel field. It tracks no observable fields;
 * subclasses locate the views and do the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.ScheduleEntryModel;
import co.dalleno.common.flipper.text.TextFlipper;

public abstract class TextFlipperBinding extends ViewDataBinding {

    public static final int NO_ID;

    public ScheduleEntryModel model;
    @NonNull
    public final TextFlipper flipper;
    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView captionText;

    static {
        NO_ID = 0;
    }

    /**
     * Arguments map to fields in this order. The three TextViews share a type, so passing them out
     * of sequence still compiles but puts each text in the wrong view.
     */
    public TextFlipperBinding(Object obj, View view, TextFlipper flipper, ImageButton actionButton, ImageView imageFirst, ImageView imageSecond, TextView titleText, TextView subtitleText, TextView captionText) {
        super(obj, view, 0);
        this.flipper = flipper;
        this.actionButton = actionButton;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }
}
