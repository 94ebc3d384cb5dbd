package app.usecase

import app.data.StatsApi
import app.model7.DiscoverEntryType
import javax.inject.Inject

/** Builds the discover home play screen's paging use case for the selected discover seq and view type. */
class DiscoverPagingUseCaseFactory @Inject constructor(private val dataSource: StatsApi) {
    fun create(seq: Long, viewType: DiscoverEntryType): DiscoverViewUseCase = DiscoverViewUseCase(dataSource, seq, viewType)
}
