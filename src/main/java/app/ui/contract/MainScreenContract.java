package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

/**
 * State and targets of the flash-product enroll form: three inputs with their texts, input types
 * and events, the action button, the icon and overlay, and the click targets.
 */
public interface MainScreenContract {

    /**
     * The Object and Relay members are click and text targets rather than observable values.
     */
    @NotNull Object getBackAction();

    @NotNull LiveData getActionVisible();

    @NotNull Relay getItemKey();

    @NotNull Relay getRowKey();

    @NotNull MediatorLiveData getSecondaryEvent();

    @NotNull MediatorLiveData getIconUri();

    @NotNull Object getSubmitAction();

    @NotNull Object getShareAction();

    @NotNull Object getDeleteAction();

    @NotNull Object getSaveAction();

    /**
     * Called with the editor action id; answers whether the action was handled.
     */
    @NotNull Object getEditorAction();

    @NotNull LiveData getActionEnabled();

    @NotNull LiveData getCloseVisible();

    @NotNull LiveData getHasDetail();

    @NotNull LiveData getTertiaryEvent();

    @NotNull Object getRetryAction();

    @NotNull LiveData getActionText();

    /**
     * The two input texts are typed LiveData of CharSequence, so they can hold styled text.
     */
    @NotNull LiveData<CharSequence> getInputText();

    @NotNull LiveData<CharSequence> getSecondaryText();

    @NotNull LiveData getTertiaryText();

    @NotNull LiveData getInputEvent();

    @NotNull LiveData getSecondaryInputType();

    @NotNull LiveData getOverlayColor();

    @NotNull LiveData getInputType();

    void onClose();
}
