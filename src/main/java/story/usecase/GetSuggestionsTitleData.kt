/*
 * Exposes a profile's title data as a flow of title domain objects. invoke gets the upstream flow
 * from the repository and wraps it so that every item goes through the companion's fromData while
 * it is collected. The wrapper keeps no state besides the upstream reference.
 */
package story.usecase

import app.story.domain.StoryTitleDomain as StoryTitle
import app.story.domain.StoryTitleDomain.Companion as StoryTitleMapper
import app.story.model.StoryTitleData
import app.story.repository.StoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetSuggestionsTitleData(private val repository: StoryRepository) {

    suspend operator fun invoke(profileId: String): Flow<StoryTitle> {
        // The repository is called when invoke runs, not when the returned flow is later
        // collected.
        val upstream =
            repository.getProfileDao(profileId)
        return SuggestionsTitleDataFlow(
            upstream
        )
    }

    private class SuggestionsTitleDataFlow(
        private val upstream: Flow<StoryTitleData>
    ) : Flow<StoryTitle> {

        override suspend fun collect(collector: FlowCollector<StoryTitle>) {
            upstream.collect(SuggestionsTitleDataCollector(collector))
        }


        private class SuggestionsTitleDataCollector(
            private val collector: FlowCollector<StoryTitle>
        ) : FlowCollector<StoryTitleData> {

            /**
             * Each item is mapped in the upstream's collecting coroutine, one at a time, before
             * the next upstream emission is handled.
             */
            override suspend fun emit(value: StoryTitleData) {
                collector.emit(
                    StoryTitleMapper.fromData(value)
                )
            }
        }
    }
}
