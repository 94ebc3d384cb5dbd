package app.ui.contract;

import androidx.lifecycle.LiveData;

/**
 * Model of a title-bar screen with two settings rows, an action row and a bottom button
 * (TitleActionBinding): the texts and flags it shows and the actions its clicks dispatch.
 */
public interface TitleActionViewModel {

    LiveData getInfoText();

    LiveData getFirstItemDescription();

    LiveData getSecondItemDescription();

    LiveData getActionRowVisible();

    LiveData getActionEnabled();

    Object getBackAction();

    Object getFirstItemAction();

    Object getSecondItemAction();

    Object getRowAction();

    Object getButtonAction();
}
