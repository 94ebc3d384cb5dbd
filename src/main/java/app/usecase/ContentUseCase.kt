/*
 * Builds a state flow of intro models for one content id by chaining Rx steps over a single stored
 * list. The list id is generated for the Discover entry and its stored record is looked up. That
 * record is expanded into a stream, mapped with the content id and filtered by the multi-case
 * switch mappers. The result is mapped to IntroModel and exposed as a state flow.
 */
package app.usecase

import app.feed3.MessageRepositoryImpl
import app.feed3.MoreListMapper
import app.feed3.SwitchFunctionWrapper
import app.mapping.LambdaMapper
import app.mapping.MultiCaseMapper
import app.routing2.SwitchLambda
import reactive.ReactiveFlow
import reactive.toStateFlow

class ContentUseCase(private val repository: MessageRepositoryImpl) {
    fun load(contentId: String): ReactiveFlow<IntroModel> {
        val entryList = repository.entryListIdGenerator.generate("Discover")
        val entryListData = repository.moreListDao.findById(entryList).toSingle()

        val introWirings = entryListData.flatMapPublisher(
            MoreListMapper(entryList, repository).toActionHandler()
        )
        val introWiringsFactory = introWirings.map(
            SwitchLambda(repository, contentId).toContentLambda()
        )
        val filteredIntroModels = introWiringsFactory.filter(
            SwitchFunctionWrapper(MultiCaseMapper().toSwitchMappers()).toFilteredObservable()
        )
        val introModels = filteredIntroModels.map(LambdaMapper().toRxCallbackAdapter())
        return introModels.toStateFlow()
    }
}
