/*
 * Holds fixed references to one layout's views: a ConstraintLayout root, five text views, an image
 * view and a close button. It has no inflate method, so whoever builds it must find each view and
 * pass it to the constructor.
 */
package app.binding9;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ChatItemBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView badgeText;

    public ChatItemBinding(@NonNull ConstraintLayout root, @NonNull TextView label, @NonNull ImageView icon, @NonNull TextView subtitle, @NonNull ImageButton closeButton, @NonNull TextView timeText, @NonNull TextView countText, @NonNull TextView badgeText) {
        this.root = root;
        this.label = label;
        this.icon = icon;
        this.subtitle = subtitle;
        this.closeButton = closeButton;
        this.timeText = timeText;
        this.countText = countText;
        this.badgeText = badgeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
