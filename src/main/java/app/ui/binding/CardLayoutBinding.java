/*
 * Holds typed references to one card layout's views: three constraint layouts, an overlay view,
 * ten image views, two plain text views and a RollingTextView. It declares no variables and no
 * binding logic. A subclass locates the views and hands them to the constructor, which stores each
 * one in its field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.yy.mobile.rollingtextview.RollingTextView;

public abstract class CardLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final View overlayView;
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ImageView iconThird;
    @NonNull
    public final ImageView iconFourth;
    @NonNull
    public final ImageView iconFifth;
    @NonNull
    public final ImageView iconSixth;
    @NonNull
    public final ImageView iconSeventh;
    @NonNull
    public final ImageView iconEighth;
    @NonNull
    public final ImageView iconNinth;
    @NonNull
    public final ImageView iconTenth;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RollingTextView rollingText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Arguments come in layout order, not field order: the overlay and the ten icons first, then
     * content layout, title, rolling text, footer, subtitle and bottom layout. Since many
     * arguments share a type, a subclass that passes them out of sequence still compiles but wires
     * the wrong views.
     */
    public CardLayoutBinding(Object obj, View view, View overlayView, ImageView iconFirst, ImageView iconSecond, ImageView iconThird, ImageView iconFourth, ImageView iconFifth, ImageView iconSixth, ImageView iconSeventh, ImageView iconEighth, ImageView iconNinth, ImageView iconTenth, ConstraintLayout contentLayout, TextView titleText, RollingTextView rollingText, ConstraintLayout footerLayout, TextView subtitleText, ConstraintLayout bottomLayout) {
        // The zero is the count of observable local fields, so this binding gives onFieldChange no
        // slots to report.
        super(obj, view, 0);
        this.overlayView = overlayView;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.iconSixth = iconSixth;
        this.iconSeventh = iconSeventh;
        this.iconEighth = iconEighth;
        this.iconNinth = iconNinth;
        this.iconTenth = iconTenth;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.rollingText = rollingText;
        this.footerLayout = footerLayout;
        this.subtitleText = subtitleText;
        this.bottomLayout = bottomLayout;
    }
}
