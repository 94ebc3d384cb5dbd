/*
 * Binding contract for a titled image whose click goes to the model.
 */
package app.model4;

import org.jetbrains.annotations.NotNull;

public interface ContentMediaInfoModel {
    void onClick();

    @NotNull
    String getImageUrl();

    @NotNull
    String getTitle();
}
