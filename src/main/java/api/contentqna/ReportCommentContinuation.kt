/*
 * Builds a shorts comment report body from domain values and forwards it to ShortsCommentApi's
 * reportComment.
 */
package api.contentqna

import show.grip.data.api.apis.ShortsCommentReportBody
import show.grip.data.api.apis.ShortsCommentReportParam
import show.grip.domain.model.PlayType
import show.grip.domain.model.ReportType

suspend fun ShortsCommentApi.reportComment(reportType: ReportType, content: String, playType: PlayType, seq: Long) {
    // Any playType other than PlayType.Shorts throws ClassCastException here.
    reportComment(ShortsCommentReportBody(reportType.code, content, ShortsCommentReportParam((playType as PlayType.Shorts).shortsId, seq)))
}
