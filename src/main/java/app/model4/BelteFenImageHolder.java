/*
 * Holds a non-null BelteFenImage and takes an int position and an int scale through separate
 * setters.
 */
package app.model4;

import org.jetbrains.annotations.NotNull;

import show.grip.presentation.beltefen.model.BelteFenImage;

public interface BelteFenImageHolder {

    @NotNull
    BelteFenImage getImage();

    void setPosition(int position);

    void setScale(int scale);
}
