/*
 * Fills ModelStore.models with model descriptions. Cached JSON and its request time are read from
 * the "com.facebook.internal.MODEL_STORE" preferences. A fresh copy is fetched when needed and
 * written back with the current time. Each entry is then parsed and those that parse are
 * registered, after which ModelStore.enableModels is called. Every failure ends the run quietly.
 */
package app.facebook.internal;

import sdk.FacebookSdk;

import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import features.ModelFeatureFlags;

import org.json.JSONException;
import org.json.JSONObject;

public final class ModelStoreLoader implements Runnable {
    @Override
    public final void run() {
        SharedPreferences sharedPrefs;
        JSONObject modelsJson;
        long requestTimestamp;
        boolean isModelRequestEnabled;
        try {
            sharedPrefs = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.internal.MODEL_STORE", 0);
            String modelsJsonString = sharedPrefs.getString("models", null);
            // A missing or empty cache becomes an empty object, which forces a fetch further down.
            if (modelsJsonString == null || modelsJsonString.length() == 0) {
                modelsJson = new JSONObject();
            } else {
                modelsJson = new JSONObject(modelsJsonString);
            }
            requestTimestamp = sharedPrefs.getLong("model_request_timestamp", 0);
            ModelFeatureFlags featureFlags = ModelFeatureFlags.INSTANCE;
            isModelRequestEnabled = ModelFeatureFlags.isEnabled(ModelFeatureFlags.Feature.ModelRequest);
        } catch (Exception ignored) {
            return;
        }

        ConcurrentHashMap modelMap = ModelStore.models;
        try {
            // refetch when requests are disabled, nothing is cached or the cache is three days old
            if (!isModelRequestEnabled || modelsJson.length() == 0 || requestTimestamp == 0 || System.currentTimeMillis() - requestTimestamp >= 3 * 24 * 3600 * 1000) {
                // The three-day window evaluates to 259,200,000 ms, which fits in an int. A null
                // fetch result leaves both the models map and the cache unchanged.
                modelsJson = ModelStore.fetchModels();
                if (modelsJson == null) {
                    return;
                }
                // The fetch time is stored with the JSON, so a run within three days reuses this
                // cache. apply() writes it in the background.
                sharedPrefs.edit().putString("models", modelsJson.toString()).putLong("model_request_timestamp", System.currentTimeMillis()).apply();
            }

            Iterator<String> keys = modelsJson.keys();
            try {
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Entries that parse to null are skipped. Models are keyed by name, so a later
                    // entry with the same name replaces an earlier one.
                    ModelStore.ModelInfo modelInfo = ModelStore.ModelInfo.ModelInfoParser.parse(modelsJson.getJSONObject(key));
                    if (modelInfo == null) {
                        continue;
                    }
                    ModelStore.models.put(modelInfo.name, modelInfo);
                }
            } catch (JSONException ignored) {
            }
            ModelStore.enableModels();
        } catch (Exception ignored) {
        }
    }
}
