/*
 * Describes each kind of dialog as plain data: string resource ids, initial values and a private
 * callback. Each subclass is also the platform listener for its dialog, so it can be registered
 * directly and turns the pressed button or chosen value into a callback call. Most of them reject
 * the neutral button by throwing.
 */
package sts.cloud.secure.view.base

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.widget.TimePicker
import androidx.lifecycle.MutableLiveData
import com.iotglobal.stssecure.R
import org.joda.time.LocalTime
import sts.cloud.secure.view.util.SelectableItem

sealed class DialogViewModel {

    data class Confirmation(
            val title: Int,
            val message: Int,
            val actionText: Int,
            val cancelText: Int = R.string.blank,
            private val callback: (() -> Unit)? = null
    ) : DialogViewModel(), DialogInterface.OnClickListener {

        /**
         * With no callback, any button just dismisses, so the dialog acts as a plain notice. With
         * a callback, only the positive button reaches it and the negative button dismisses.
         */
        override fun onClick(dialog: DialogInterface?, which: Int) {
            if (callback == null) {
                dialog?.dismiss()
                return
            }
            when (which) {
                DialogInterface.BUTTON_NEUTRAL -> throw UnsupportedOperationException("Does not support neutral")
                DialogInterface.BUTTON_NEGATIVE -> dialog?.dismiss()
                DialogInterface.BUTTON_POSITIVE -> callback()
            }
        }
    }

    data class Binary(
            val title: Int,
            val message: Int,
            val positiveText: Int,
            val negativeText: Int,
            private val callback: (Boolean) -> Unit
    ) : DialogViewModel(), DialogInterface.OnClickListener {

        /**
         * Positive maps to true and negative to false. Any other which value returns without
         * calling back, so the caller hears only a definite choice.
         */
        override fun onClick(dialog: DialogInterface?, which: Int) {
            val confirmed = when (which) {
                DialogInterface.BUTTON_NEUTRAL -> throw UnsupportedOperationException("Does not support neutral")
                DialogInterface.BUTTON_NEGATIVE -> false
                DialogInterface.BUTTON_POSITIVE -> true
                else -> return
            }
            callback(confirmed)
        }
    }

    /**
     * Handles buttons the same way as Binary. messageFormatArgument is held beside message and is
     * not read in onClick.
     */
    data class BinaryWithDynamicMessage(
        val title: Int,
        val message: Int,
        val messageFormatArgument: String,
        val positiveText: Int,
        val negativeText: Int,
        private val callback: (Boolean) -> Unit
    ) : DialogViewModel(), DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface?, which: Int) {
            val confirmed = when (which) {
                DialogInterface.BUTTON_NEUTRAL -> throw UnsupportedOperationException("Does not support neutral")
                DialogInterface.BUTTON_NEGATIVE -> false
                DialogInterface.BUTTON_POSITIVE -> true
                else -> return
            }
            callback(confirmed)
        }
    }

    data class TextInput(
            val title: Int,
            val actionText: Int,
            val cancelText: Int = R.string.cancel,
            private val currentValue: String = "",
            private val callback: (String) -> Unit
    ) : DialogViewModel(), DialogInterface.OnClickListener {

        /**
         * Holds the edited text, starting from currentValue. The positive button sends its latest
         * value, or an empty string if it was set to null.
         */
        val liveValue = MutableLiveData<String>().apply { value = currentValue }

        override fun onClick(dialog: DialogInterface?, which: Int) {
            when (which) {
                DialogInterface.BUTTON_NEGATIVE -> dialog?.dismiss()
                DialogInterface.BUTTON_NEUTRAL -> throw UnsupportedOperationException("Does not support neutral")
                DialogInterface.BUTTON_POSITIVE -> callback(liveValue.value ?: "")
            }
        }
    }

    data class TimeInput(
            private val currentValue: LocalTime = LocalTime.now(),
            val military: Boolean = false,
            private val callback: (LocalTime) -> Unit
    ) : DialogViewModel(), TimePickerDialog.OnTimeSetListener {

        /**
         * Read once at construction, so with the default the picker starts at the time this object
         * was created.
         */
        val hour = currentValue.hourOfDay
        val minute = currentValue.minuteOfHour

        /**
         * Seconds and millis are zero, e.g. picking 14:05 yields 14:05:00.000.
         */
        override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
            callback(LocalTime(hourOfDay, minute))
        }
    }

    data class Selection(
            val title: Int,
            val actionText: Int,
            val cancelText: Int,
            val items: List<SelectableItem>,
            private val selectedId: String? = null,
            private val callback: (SelectableItem) -> Unit
    ) : DialogViewModel(), DialogInterface.OnClickListener {

        /**
         * Starts at the item whose id equals selectedId, or at 0 when none matches. For example,
         * ids [a, b, c] with selectedId b give 1.
         */
        var selectedIndex = items.indexOfFirst { it.id == selectedId }.takeIf { it >= 0 } ?: 0
            private set

        /**
         * Button constants are negative, while list taps pass the row position. So the else branch
         * records the tapped row: tapping the third of [a, b, c] sets 2, and positive then
         * delivers c.
         */
        override fun onClick(dialog: DialogInterface?, which: Int) {
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> callback(items[selectedIndex])
                DialogInterface.BUTTON_NEGATIVE -> dialog?.dismiss()
                else -> selectedIndex = which
            }
        }
    }
}
