/*
 * Builds ListEntryPointViewModel from the injected fetch use case and user id, and refuses other
 * requested classes.
 */
package com.zenvitec.booster.internal.feature.list.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.internal.feature.list.domain.FetchListEntryPoints
import com.zenvitec.booster.internal.feature.user.di.UserId
import com.zenvitec.booster.internal.feature.user.di.UserScope

@UserScope
internal class ListEntryPointViewModelFactory(
    private val fetchListEntryPoints: FetchListEntryPoints,
    @UserId private val userId: String
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when the requested class is ListEntryPointViewModel or a supertype such as
        // ViewModel. Otherwise the message lambda throws IllegalArgumentException, so that, not
        // IllegalStateException, escapes.
        check(modelClass.isAssignableFrom(ListEntryPointViewModel::class.java)) {
            throw IllegalArgumentException()
        }
        return ListEntryPointViewModel(
            fetchListEntryPoints,
            userId
        ) as T
    }
}
