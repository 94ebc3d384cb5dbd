package app.model4;

/**
 * A row with an image, a title and a container, action and secondary area that may be hidden;
 * the row, action and secondary clicks go back to the model.
 */
public interface ClickableState {
    CharSequence getTitle();

    String getImageUrl();

    boolean isContainerVisible();

    boolean isActionVisible();

    boolean isSecondaryVisible();

    void onClick();

    void onActionClick();

    void onSecondaryClick();
}
