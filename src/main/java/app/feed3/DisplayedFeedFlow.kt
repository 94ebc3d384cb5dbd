package app.feed3

import app.model7.DisplayedFeedDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import show.grip.data.database.entities.DisplayedFeedEntity

/**
 * Cold wrapper. Each collect call collects upstream anew and maps every emitted list element by
 * element to domain objects.
 */
class DisplayedFeedFlow(val upstream: Flow<List<DisplayedFeedEntity>>) : Flow<List<DisplayedFeedDomain>> {
  class DisplayedFeedCollector(val valueCollector : FlowCollector<List<DisplayedFeedDomain>>) : FlowCollector<List<DisplayedFeedEntity>> {
      override suspend fun emit(value: List<DisplayedFeedEntity>) {
          // An empty list is still emitted, as an empty list.
          valueCollector.emit(value.map { it.toDomain() })
      }
  }
                override suspend fun collect(
                    collector: FlowCollector<List<DisplayedFeedDomain>>
                ) {
                    upstream.collect(DisplayedFeedCollector(collector))
                }
            }
