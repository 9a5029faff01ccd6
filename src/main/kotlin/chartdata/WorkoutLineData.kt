package chartdata

/** The points of a workout's line chart. */
class WorkoutLineData(val entries: List<ChartEntry>)
