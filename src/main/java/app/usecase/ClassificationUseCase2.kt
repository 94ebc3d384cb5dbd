/*
 * Maps each timeline emitted by TimelineApi's fetchTimelineNow into a feature list, handing the
 * Long argument to buildFeatureList as its cursor.
 */
package app.usecase

import app.data.TimelineApi

class ClassificationUseCase2(private val classificationRepository: TimelineApi) : ObservableUseCase<Long, List<Feature>> {

    override operator fun invoke(params: Long) = execute(params)

    override fun execute(nextCursor: Long) = this.classificationRepository.fetchTimelineNow()
            .map { mainFunctions: ResponsesTimeline ->
                mainFunctions
                        .buildFeatureList(nextCursor)
            }

}
