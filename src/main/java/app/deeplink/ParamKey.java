/*
 * Deep-link query parameter keys; the UrlParam singleton supplies the key "url" and a null default
 * value, so no fallback is given when that parameter is absent.
 */
package app.deeplink;

import org.jetbrains.annotations.NotNull;

public abstract class ParamKey implements QueryParam {


    public static final class UrlParam extends ParamKey {
        @NotNull
        public static final UrlParam INSTANCE = new UrlParam();


        @Override
        public final Object getDefaultValue() {
            return null;
        }

        @Override
        @NotNull
        public final String getKey() {
            return "url";
        }
    }
}
