package app.countdown;

import androidx.lifecycle.LiveData;

/**
 * A count-down card: title, subtitle, value and supporting texts, whether the card and its title
 * show, and the card and subtitle clicks.
 */
public interface CountDownModel {

    LiveData<String> getSupportingText();

    LiveData<Boolean> isVisible();

    LiveData<String> getValueText();

    LiveData<String> getSubtitle();

    LiveData<String> getTitle();

    LiveData<Boolean> isTitleVisible();

    void onSubtitleClick();

    void onCardClick();
}
