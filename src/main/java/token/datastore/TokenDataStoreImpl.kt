package token.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.lazy.factory.SessionResSupplier
import app.lazy.factory.TokenResSupplier
import app.lazy.supplier.KeyResSupplier

class TokenDataStoreImpl(private val prefDataStore: DataStore<Preferences>) : TokenDataStore {
    /**
     * Each preference key is built lazily on first use and then reused, so every read and write of
     * one field goes through the same key instance.
     */
    val accessTokenKey: Lazy<Preferences.Key<String>> =
        lazy(SessionResSupplier(2))
    val accessTokenExpireTimestampKey: Lazy<Preferences.Key<Long>> =
        lazy(TokenResSupplier(2))
    val refreshTokenKey: Lazy<Preferences.Key<String>> =
        lazy(KeyResSupplier(1))
    val tokenTypeKey: Lazy<Preferences.Key<String>> =
        lazy(TokenDataStoreKeySupplier(0))

    /**
     * Each getter returns a new wrapper over the same DataStore data. Every collection reads the
     * current stored value and then follows its later updates.
     */
    override val refreshToken: RefreshTokenFlow
        get() = RefreshTokenFlow(prefDataStore.data, this)

    override val accessToken: AccessTokenFlow
        get() = AccessTokenFlow(prefDataStore.data, this)

    override val tokenType: TokenTypeFlow
        get() = TokenTypeFlow(prefDataStore.data, this)

    /**
     * Each edit writes a single key in its own transaction, so updating several token fields takes
     * separate edits that are not atomic together.
     */
    override suspend fun editAccessTokenExpireTimestamp(expireTimestamp: Long) {
        prefDataStore.edit {
            it[accessTokenExpireTimestampKey.value] = expireTimestamp
        }
    }

    override suspend fun editTokenType(tokenType: String) {
        prefDataStore.edit {
            it[tokenTypeKey.value] = tokenType
        }
    }

    override suspend fun editRefreshToken(refreshToken: String) {
        prefDataStore.edit {
            it[refreshTokenKey.value] = refreshToken
        }
    }

    override suspend fun editAccessToken(accessToken: String) {
        prefDataStore.edit {
            it[accessTokenKey.value] = accessToken
        }
    }

    override val accessTokenExpireTimestamp: ExpireTimestampFlow
        get() = ExpireTimestampFlow(prefDataStore.data, this)
}
