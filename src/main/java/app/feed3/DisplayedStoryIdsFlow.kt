/*
 * Maps a flow of displayed-story lists to a flow of story id lists. Nothing runs until collect,
 * which collects upstream through a DisplayedStoryIdsCollector.
 */
package app.feed3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import show.grip.data.database.entities.DisplayedStoryEntity

public class DisplayedStoryIdsFlow(private val upstream: Flow<List<DisplayedStoryEntity>>) : Flow<List<String>> {
  public override suspend fun collect(collector: FlowCollector<List<String>>) {
    upstream.collect(DisplayedStoryIdsCollector(collector))
  }

  // Emits the story ids of each list of displayed stories.
  public class DisplayedStoryIdsCollector<T>(private val downstream: FlowCollector<List<String>>) : FlowCollector<T> {
    public override suspend fun emit(value: T) {
      val enterTeam = value as List<*>
      // Order and duplicates are kept, one id per entity; an element that is not a
      // DisplayedStoryEntity throws ClassCastException.
      downstream.emit(enterTeam.map { (it as DisplayedStoryEntity).storyId })
    }
  }
}
