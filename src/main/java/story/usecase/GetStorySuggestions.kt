/*
 * Turns a profile's stream of story lists from the repository into a stream of domain-model lists.
 * invoke asks the repository for the upstream flow once per call, and the private wrapper maps
 * each list item by item only while it is being collected. Nothing is mapped until a collector
 * subscribes.
 */
package story.usecase

import app.story.domain.StoryDomain
import app.story.domain.StoryDomain.StoryDomainMapper
import app.story.model.StoryData
import app.story.repository.StoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetStorySuggestions(private val repository: StoryRepository) {
    suspend operator fun invoke(profileId: String): Flow<List<StoryDomain>> {
        return repository.getProfileStories(profileId)
            .let { upstream ->
                return GetStorySuggestionsFlow(upstream)
            }
    }

    private class GetStorySuggestionsFlow(
        private val upstream: Flow<List<StoryData>>
    ) : Flow<List<StoryDomain>> {

        override suspend fun collect(collector: FlowCollector<List<StoryDomain>>) {
            upstream.collect(SuggestionsListCollector(collector))
        }


        private class SuggestionsListCollector(
            private val collector: FlowCollector<List<StoryDomain>>
        ) : FlowCollector<List<StoryData>> {

            override suspend fun emit(value: List<StoryData>) {
                // Each upstream list becomes a new list of the same size and order, so an empty
                // list is forwarded as an empty list.
                collector.emit(value.map {
                    StoryDomainMapper.fromData(it)
                })
            }
        }
    }
}
