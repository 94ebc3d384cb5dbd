/*
 * Stores a TopicEntryResponse as a topic entry row under a parent id. convert unboxes its untyped
 * arguments and delegates to the companion toTopicEntry, which typed callers can also use
 * directly.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.TopicEntryResponse
import show.grip.data.database.entities.TopicEntryEntity

class TopicEntryMapper : BiConverter<Any?, Any?, Any?> {
   companion object {
       /**
        * parentSeq becomes the row's entryId. The tab and media fields are copied from the
        * response unchanged.
        */
       fun toTopicEntry(parentSeq: Long, second: TopicEntryResponse): TopicEntryEntity {
           return TopicEntryEntity(
               entryId = parentSeq,
               tabSeq = second.tabSeq,
               itemType = second.itemType,
               tabName = second.tabName,
               tabDesc = second.tabDesc,
               backgroundType = second.backgroundType,
               imageUrl = second.imageUrl,
               videoUrl = second.videoUrl
           )
       }
   }
    /**
     * A wrong argument type makes a cast throw before toTopicEntry runs.
     */
    override fun convert(parentId: Any?, data: Any?): Any? {
        return toTopicEntry((parentId as Number).toLong(), data as TopicEntryResponse)
    }

}
