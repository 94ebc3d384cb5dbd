package app.model4;

/**
 * Binding contract for a card with an icon, a subtitle and a footer: resource ids for the icon and
 * the background, visibility flags and top/bottom padding flags.
 */
public interface ContentCountModel {
    boolean isIconVisible();

    boolean isTitleVisible();

    boolean isFooterVisible();

    boolean hasTopPadding();

    boolean hasBottomPadding();

    int getBackgroundRes();

    int getIconRes();

    String getSubtitle();

    String getFooter();
}
