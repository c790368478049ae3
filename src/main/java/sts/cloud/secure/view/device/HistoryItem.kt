/*
 * Turns timestamped values into a history list: entries are sorted newest first, then grouped by
 * calendar day in the default time zone, with a Header placed before each day's entries.
 */
package sts.cloud.secure.view.device

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

sealed class HistoryItem<T> {
  abstract val time: DateTime

  data class Header<T>(override val time: DateTime) : HistoryItem<T>()
  data class Item<T>(val item: T, override val time: DateTime) : HistoryItem<T>()
}

fun <T> groupByDate(list: List<Pair<T, DateTime>>): List<HistoryItem<T>> = list.sortedByDescending { (_, time) -> time }
    .groupBy { (_, time) -> time.withZone(DateTimeZone.getDefault()).toLocalDate() }.toList()
    .flatMap { (date, entries) ->
      val items: List<HistoryItem<T>> = entries.map { (item, time) ->
        HistoryItem.Item<T>(item, time)
      }

      // The header's time is that date at the current time of day, not any entry's time.
      listOf(HistoryItem.Header<T>(date.toDateTimeAtCurrentTime())) + items
    }
