package info;

/**
 * Model of an info card: icon, thumbnail level, title, subtitle, name, price, date and status
 * texts, whether the subtitle and the info row show, and the card's click.
 */
public interface InfoModel {

    String getIconUrl();

    String getStatus();

    String getSubtitle();

    String getTitle();

    int getThumbnailLevel();

    String getPrice();

    boolean isSubtitleVisible();

    String getDate();

    String getName();

    boolean isInfoVisible();

    void onClick();
}
