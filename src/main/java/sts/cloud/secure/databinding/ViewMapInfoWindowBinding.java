/*
 * Declares a binding for a map info window with no variables. The constructor takes the six child
 * views but uses only the root and field count, storing none of them.
 */
package sts.cloud.secure.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ViewMapInfoWindowBinding extends ViewDataBinding {

    protected ViewMapInfoWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView address, ConstraintLayout alertBannerContainer, TextView alertHeader,
        TextView headerText, TextView time, TextView timeAgo) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
