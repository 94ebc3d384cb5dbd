package app.ui.contract;

import androidx.lifecycle.LiveData;
import app.shopping.scroll.EventDispatcher2;
import com.dordavel.channel.plugin.android.activity.language_selector.a_2;

/**
 * Language selection state, covering the code, display name, options and the selector.
 */
public interface LanguageSettings {
    LiveData getLanguageCode();
    LiveData getLanguageName();
    LiveData getLanguageFlag();
    LiveData getLanguageOptions();
    a_2 getLanguageSelector();
    LiveData getLanguageDefault();
    LiveData getLanguageStatus();
    EventDispatcher2 getLanguageLocale();
    LiveData getLanguageSearch();
    LiveData getLanguageHint();
    LiveData getLanguageRegion();
}
