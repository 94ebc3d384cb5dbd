/*
 * Applied to an upload result, it takes the uploaded path and calls createInquiry on the use
 * case's repository. The title, body, category, count and location are captured at construction,
 * and a null count or location is passed on as given.
 */
package app.usecase

import show.grip.domain.model.Location
import upload.UploadResultData

internal class UpdateProfileLambda(
    private val useCase: UpdateProfileUseCase,
    private val title: String,
    private val body: String,
    private val category: String,
    private val count: Int?,
    private val location: Location?
) : Function1<UploadResultData, Any> {

    override fun invoke(result: UploadResultData): Any {

        return useCase.profileRepository.createInquiry(
            title, body, category, result.path, count, location)

    }
}
