package timelinemodel

/**
 * A marked point on a timeline seek bar: [position] is in the bar's progress units, where
 * TimelineSeekBar draws its marker.
 */
data class Timeline(val position: Int)
