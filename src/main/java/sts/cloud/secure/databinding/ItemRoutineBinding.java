/*
 * Declares the binding for a routine list row. It holds the routine and routines view model that a
 * subclass binds, plus the routine name text view. The static inflate methods inflate
 * R.layout.item_routine into the given parent; the three-argument form uses the default binding
 * component.
 */
package sts.cloud.secure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.iotglobal.stssecure.R;

import sts.cloud.secure.data.model.Routine;
import sts.cloud.secure.view.routine.list.RoutinesViewModel;

public abstract class ItemRoutineBinding extends ViewDataBinding {

    protected Routine mRoutine;
    protected RoutinesViewModel mViewModel;
    public final TextView routineName;

    /**
     * Of the four views passed in, only routineName is kept in a field. The two arrows and the
     * options container are accepted but not stored here.
     */
    protected ItemRoutineBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView editRoutineTimeArrow, LinearLayout optionsContainer,
        ImageView routineSettingsArrow, TextView routineName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.routineName = routineName;
    }

    public abstract void setRoutine(Routine routine);

    public abstract void setViewModel(RoutinesViewModel viewModel);

    public static ItemRoutineBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component and otherwise behaves like the four-argument
        // form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRoutineBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_routine, root, attachToRoot, component);
    }
}
