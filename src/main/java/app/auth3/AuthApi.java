/*
 * Builds two Api descriptors in static final fields, once per class load. Each descriptor pairs a
 * name with its own client builder and a fresh ClientKey. CredentialsOptions is the options type
 * for the credentials descriptor. It is filled in from a mutable builder, stays fixed once built,
 * and compares by value, so two option objects with the same settings count as equal.
 */
package app.auth3;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.auth_api.zbl;

import java.util.Arrays;

public final class AuthApi {
    @NonNull
    public static final Api<CredentialsOptions> CREDENTIALS_API;
    @NonNull
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API;

    static {
        // Each descriptor gets its own ClientKey instance, so the two Api objects are keyed apart
        // rather than sharing one key.
        Api.ClientKey credentialsClientKey = new Api.ClientKey();
        Api.ClientKey signInClientKey = new Api.ClientKey();
        CredentialsClientBuilder credentialsClientBuilder = new CredentialsClientBuilder();
        SignInClientBuilder signInClientBuilder = new SignInClientBuilder();
        // Reading PROXY_API makes sure ProxyApi is initialised first.
        Api<BundleOptions> proxyApi = ProxyApi.PROXY_API;
        CREDENTIALS_API = new Api<CredentialsOptions>("Auth.CREDENTIALS_API", credentialsClientBuilder, credentialsClientKey);
        GOOGLE_SIGN_IN_API = new Api<GoogleSignInOptions>("Auth.GOOGLE_SIGN_IN_API", signInClientBuilder, signInClientKey);
        new zbl();
    }

    @Deprecated
    public static final class CredentialsOptions implements Api.ApiOptions {
        @NonNull
        public static final CredentialsOptions DEFAULT_OPTIONS;

        static {
            CredentialsOptionsBuilder builder = new CredentialsOptionsBuilder();
            builder.savePassword = Boolean.FALSE;
            DEFAULT_OPTIONS = new CredentialsOptions(builder);
        }

        public final String accountName;
        public final boolean savePasswordEnabled;

        /**
         * savePassword is unboxed here, so a builder whose savePassword is still null makes this
         * constructor throw NullPointerException; accountName may stay null.
         */
        public CredentialsOptions(@NonNull CredentialsOptionsBuilder builder) {
            this.savePasswordEnabled = builder.savePassword;
            this.accountName = builder.accountName;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CredentialsOptions)) {
                return false;
            }
            CredentialsOptions other = (CredentialsOptions) obj;
            other.getClass();
            // Equal only when both savePasswordEnabled flags match and accountName matches under
            // Objects.equal, which treats two null names as equal.
            return Objects.equal(null, null) &&
                    this.savePasswordEnabled == other.savePasswordEnabled &&
                    Objects.equal(this.accountName, other.accountName);
        }

        @Override
        public final int hashCode() {
            // Hashes the same two fields that equals compares, so equal options give equal hashes.
            return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.savePasswordEnabled), this.accountName});
        }

        @Deprecated
        public static final class CredentialsOptionsBuilder {
            public String accountName;
            @NonNull
            public Boolean savePassword;
        }
    }
}
