package platform.compat;

import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

/**
 * Creates a view translation request builder for an autofill id together with a virtual child id,
 * in one static call.
 */
public final class TranslationRequestHelper {
    public static ViewTranslationRequest.Builder createTranslationRequest(AutofillId autofillId, long virtualChildId) {
        return new ViewTranslationRequest.Builder(autofillId, virtualChildId);
    }
}
