/*
 * Fetches report owner data for the contentId fixed at construction, ignoring the Unit parameter.
 */
package app.usecase

import app.data.ReportApi

class ListComments(private val commentRepository: ReportApi, private val contentId: Long) :
    GetCountUseCase {
    override fun execute(param: Unit) = commentRepository.fetchReportOwner(contentId)
}
