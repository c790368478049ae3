/*
 * Declares the binding for a time-period row. It holds the period text view, plus the schedule and
 * routine view model that a subclass binds and uses on click. The static inflate methods inflate
 * R.layout.item_time_period into the given parent; the three-argument form supplies the default
 * binding component.
 */
package sts.cloud.secure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.iotglobal.stssecure.R;

import sts.cloud.secure.data.model.Schedule;
import sts.cloud.secure.view.routine.detail.RoutineViewModel;

public abstract class ItemTimePeriodBinding extends ViewDataBinding {

    public final TextView periodText;

    protected Schedule mSchedule;
    protected RoutineViewModel mViewModel;

    protected ItemTimePeriodBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView periodText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only periodText is exposed; any other views in the row stay with the subclass.
        this.periodText = periodText;
    }

    public abstract void setSchedule(Schedule schedule);

    public abstract void setViewModel(RoutineViewModel viewModel);

    public static ItemTimePeriodBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTimePeriodBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_time_period, root, attachToRoot, component);
    }
}
