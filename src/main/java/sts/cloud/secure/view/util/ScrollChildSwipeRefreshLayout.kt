/*
 * Swipe-to-refresh layout whose pull check can follow a chosen view instead of its own child.
 */
package sts.cloud.secure.view.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ScrollChildSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
	SwipeRefreshLayout(context, attrs) {
	
	var scrollUpChild: View? = null
	
	override fun canChildScrollUp(): Boolean {
		// -1 asks whether the view can still scroll up; while it can, no refresh starts, and null
		// falls back to the default check.
		return scrollUpChild?.canScrollVertically(-1) ?: super.canChildScrollUp()
	}
}
