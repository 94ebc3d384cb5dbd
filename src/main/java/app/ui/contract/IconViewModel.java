/*
 * Icon contract. It has a Kotlin no-argument contentFlow callback and gives the icon as a resource
 * id or as a Drawable.
 */
package app.ui.contract;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface IconViewModel {

    @NotNull
    Function0<Unit> contentFlow();

    int iconRes();

    Drawable iconDrawable();
}
