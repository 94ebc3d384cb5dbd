/*
 * Language settings bindings: nine observable values, plus two untyped getters, the selector and
 * locale, that callers must cast.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;

public interface LanguageSettings {
    LiveData getLanguageCode();
    LiveData getLanguageName();
    LiveData getLanguageFlag();
    LiveData getLanguageOptions();
    Object getLanguageSelector();
    LiveData getLanguageDefault();
    LiveData getLanguageStatus();
    Object getLanguageLocale();
    LiveData getLanguageSearch();
    LiveData getLanguageHint();
    LiveData getLanguageRegion();
}
