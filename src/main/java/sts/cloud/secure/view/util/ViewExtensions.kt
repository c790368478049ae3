/*
 * Adds small platform behaviours to contexts, fragments and views, covering vibration,
 * swipe-to-refresh styling, the keyboard's Done action and map-marker icons. Each function works
 * alone on the receiver it extends and keeps no state between calls, so they can be called in any
 * order.
 */
package sts.cloud.secure.view.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.material.textfield.TextInputEditText
import com.iotglobal.stssecure.R

fun Context.vibrate(){
    // VibrationEffect needs API 26, so older devices get no vibration.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

    // When no vibrator service is available getSystemService gives null, and nothing happens;
    // otherwise the one-shot lasts 1000 ms at the default amplitude.
    ContextCompat.getSystemService(this,Vibrator::class.java)?.let { vibrator->
        vibrator.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}

fun Fragment.setupRefreshLayout(refreshLayout: ScrollChildSwipeRefreshLayout, scrollUpChild: View? = null) {
    // Set the color scheme
    refreshLayout.setColorSchemeColors(
        ContextCompat.getColor(requireActivity(), R.color.progress_0),
        ContextCompat.getColor(requireActivity(), R.color.progress_1)
    )
    // The scroll child is set only when one is passed; a null argument leaves the layout's current
    // value as it is.
    scrollUpChild?.let { refreshLayout.scrollUpChild = it }
}

fun TextInputEditText.callOnDone(button: Button) {
    setOnEditorActionListener { _, actionId, _ ->
        return@setOnEditorActionListener if (button.isEnabled && actionId == EditorInfo.IME_ACTION_DONE) {
            button.callOnClick()
            // The keyboard is hidden only after the click has run.
            ContextCompat.getSystemService(context, InputMethodManager::class.java)?.hideSoftInputFromWindow(windowToken, 0)
            true
        } else false
    }
}

/**
 * Draws a drawable resource into a bitmap that a map marker can use as its icon.
 */
fun Context.vectorToBitmap(@DrawableRes id: Int): BitmapDescriptor {
    // A resource that yields no drawable throws rather than producing an empty marker.
    val drawable = ContextCompat.getDrawable(this, id) ?: throw IllegalArgumentException("No drawable $id")
    // The bitmap takes the drawable's intrinsic size, and createBitmap throws if either side is
    // zero or less.
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    // The bounds must match the bitmap, or the drawable would draw at whatever bounds it had
    // before.
    drawable.setBounds(0, 0, bitmap.width, bitmap.height)
    drawable.draw(Canvas(bitmap))
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}
