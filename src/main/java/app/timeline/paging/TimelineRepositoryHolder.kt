/*
 * Holds a ProductTimelineRepository for callers that take it through a holder.
 */
package app.timeline.paging

import app.timeline.ProductTimelineRepository

class TimelineRepositoryHolder(val repository: ProductTimelineRepository)
