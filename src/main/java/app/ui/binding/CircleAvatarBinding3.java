/*
 * Abstract holder for an avatar layout, keeping a circular frame, an image and a name text passed
 * to the constructor, plus a ContentInfoModel variable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.ContentInfoModel;

import co.dalleno.common.ui.widget.CircleFrameLayout;

public abstract class CircleAvatarBinding3 extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public ContentInfoModel contentInfo;
    @NonNull
    public final CircleFrameLayout avatarFrame;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;

    static {
        DEFAULT_ID = 0;
    }

    public CircleAvatarBinding3(Object _bindingComponent, View _root, CircleFrameLayout avatarFrame, ImageView avatarImage, TextView nameText) {
        // Zero observed-field slots are reserved, so changes inside contentInfo cause no rebind by
        // themselves.
        super(_bindingComponent, _root, 0);
        this.avatarFrame = avatarFrame;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }
}
