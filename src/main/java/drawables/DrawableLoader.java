package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.K_2;

public final class DrawableLoader {

    /**
     * Resolves a drawable resource through K_2's shared instance rather than directly from
     * context.
     */
    public static Drawable getDrawable(@NonNull Context context, int resId) {
        return K_2.c().e(context, resId);
    }
}
