package app.ui.contract;

import androidx.lifecycle.U_2;
import app.shopping.scroll.EventDispatcher2;
import com.dordavel.channel.plugin.android.activity.language_selector.a_2;

/**
 * Language selection state, covering the code, display name, options and the selector.
 */
public interface LanguageSettings {
    U_2 getLanguageCode();
    U_2 getLanguageName();
    U_2 getLanguageFlag();
    U_2 getLanguageOptions();
    a_2 getLanguageSelector();
    U_2 getLanguageDefault();
    U_2 getLanguageStatus();
    EventDispatcher2 getLanguageLocale();
    U_2 getLanguageSearch();
    U_2 getLanguageHint();
    U_2 getLanguageRegion();
}
