package sts.cloud.secure.view.device

import org.joda.time.DateTime

/**
 * Header shares T with Item so both can sit in one typed list.
 */
sealed class HistoryItem<T> {
  abstract val time: DateTime

  data class Header<T>(override val time: DateTime) : HistoryItem<T>()
  data class Item<T>(val item: T, override val time: DateTime) : HistoryItem<T>()
}
