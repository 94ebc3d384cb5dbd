/*
 * Turns four notice texts into a list of typed NoticeInformation entries, skipping empty texts and
 * keeping the fixed order introduction, benefit, delivery, size; TorvaDexPrefs.contentOf reads one
 * text back out of such a list by type.
 */
package app.prefs2

import show.grip.domain.model.NoticeInformation
import show.grip.domain.model.NoticeInformationType

class NoticeInfoBuilder : Function4<String, String, String, String, List<NoticeInformation>> {
    override fun invoke(liveIntroduction: String, benefit: String, delivery: String, size: String): List<NoticeInformation> {
        // Example: ("hi", "", "box", "") gives two entries, LIVE_INTRODUCTION hi then DELIVERY
        // box, and four empty strings give an empty list.
        return buildList {
            if (liveIntroduction.isNotEmpty()) {
                add(
                    NoticeInformation(NoticeInformationType
                        .LIVE_INTRODUCTION, liveIntroduction)
                )
            }
            if (benefit.isNotEmpty()) {
                add(
                    NoticeInformation(NoticeInformationType
                        .BENEFIT, benefit)
                )
            }
            if (delivery.isNotEmpty()) {
                add(
                    NoticeInformation(NoticeInformationType
                        .DELIVERY, delivery)
                )
            }
            if (size.isNotEmpty()) {
                add(
                    NoticeInformation(NoticeInformationType
                        .SIZE, size)
                )
            }
        }
    }
}
