/*
 * Holds the seven views of one profile tile, handed in once through the constructor and never
 * replaced; getRoot exposes the outer ConstraintLayout as the ViewBinding root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout draw_profile_view; DrawProfileView looks the views up and builds it. */
public final class DrawProfileViewBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, unlike the other views, which callers read
     * directly as final fields.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView winnerImage;
    @NonNull
    public final ConstraintLayout winnerLayout;
    @NonNull
    public final ImageView haloImage;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final ConstraintLayout profileLayout;
    @NonNull
    public final TextView nicknameText;

    public DrawProfileViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView winnerImage,
            @NonNull ConstraintLayout winnerLayout, @NonNull ImageView haloImage, @NonNull ImageView profileImage,
            @NonNull ConstraintLayout profileLayout, @NonNull TextView nicknameText) {
        this.rootView = rootView;
        this.winnerImage = winnerImage;
        this.winnerLayout = winnerLayout;
        this.haloImage = haloImage;
        this.profileImage = profileImage;
        this.profileLayout = profileLayout;
        this.nicknameText = nicknameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
