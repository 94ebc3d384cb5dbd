/*
 * Keeps the access token, refresh token, token type and expiry timestamp in a preferences
 * DataStore. Each save method runs its own edit, which writes one key and leaves the others as
 * they are. Each flow method wraps the store's data stream in a new flow object and hands it this
 * store. The access token and expiry flows then read their key from it on every snapshot.
 */
package token.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

class TokenDataStoreImpl(private val prefDataStore: DataStore<Preferences>) : TokenDataStore {
    /**
     * Each key is created on its first value read, then reused by the save methods and the flows.
     */
    val accessTokenKey: Lazy<Preferences.Key<String>> =
        lazy { stringPreferencesKey("accessToken") }
    val accessTokenExpireTimestampKey: Lazy<Preferences.Key<Long>> =
        lazy { longPreferencesKey("accessTokenExpireTimestamp") }
    val refreshTokenKey: Lazy<Preferences.Key<String>> =
        lazy { stringPreferencesKey("refreshToken") }
    val tokenTypeKey: Lazy<Preferences.Key<String>> =
        // The key name follows the other three, which name their field.
        lazy { stringPreferencesKey("tokenType") }

    override fun refreshTokenFlow(): RefreshTokenFlow = RefreshTokenFlow(prefDataStore.data, this)

    override fun accessTokenFlow(): AccessTokenFlow = AccessTokenFlow(prefDataStore.data, this)

    override fun tokenTypeFlow(): TokenTypeFlow = TokenTypeFlow(prefDataStore.data, this)

    /**
     * Stores the value unchanged under the key that ExpireTimestampFlow reads.
     */
    override suspend fun saveExpiresIn(expireTimestamp: Long) {
        prefDataStore.edit {
            it[accessTokenExpireTimestampKey.value] = expireTimestamp
        }
    }

    override suspend fun saveTokenType(tokenType: String) {
        prefDataStore.edit {
            it[tokenTypeKey.value] = tokenType
        }
    }

    override suspend fun saveRefreshToken(refreshToken: String) {
        prefDataStore.edit {
            it[refreshTokenKey.value] = refreshToken
        }
    }

    override suspend fun saveAccessToken(accessToken: String) {
        prefDataStore.edit {
            it[accessTokenKey.value] = accessToken
        }
    }

    override fun expireTimestampFlow(): ExpireTimestampFlow = ExpireTimestampFlow(prefDataStore.data, this)
}
