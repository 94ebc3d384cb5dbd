package app.model4;

import org.jetbrains.annotations.NotNull;

import app.tag.TagStyle;

/**
 * Binding contract for a styled tag.
 */
public interface ContentTagModel {
    @NotNull
    TagStyle getStyle();

    boolean isSelected();

    @NotNull
    String getName();

    String getTitle();
}
