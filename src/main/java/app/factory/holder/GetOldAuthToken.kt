/*
 * Reads the stored login session as an AuthToken by mapping it through AuthPrefMappers and then
 * ViewStateMapper kind 0, and takes only the first value. Returns null when no value arrives or
 * when the token is null or blank.
 */
package app.factory.holder

import app.auth.mapping.AuthPrefMappers
import app.auth.model.AuthToken
import app.prefs2.LoginSessionPrefs
import app.rx.adapters.RxFunctionAdapter
import app.rx.flowable.toFlowable2
import app.rx.mappers.MapFunctionAdapter
import kotlinx.coroutines.reactive.awaitFirstOrNull

class GetOldAuthToken(val authPref: LoginSessionPrefs) {

    suspend operator fun invoke(): AuthToken? {
        val authToken = toFlowable2(authPref.session)
            .map(RxFunctionAdapter(2, AuthPrefMappers(11)))
            .distinctUntilChanged()
            .map(MapFunctionAdapter(1, ViewStateMapper(0)))
            .awaitFirstOrNull() as AuthToken?
        return if (authToken?.token.isNullOrBlank()) null else authToken
    }
}
