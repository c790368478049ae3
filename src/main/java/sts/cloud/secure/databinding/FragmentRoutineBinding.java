/*
 * Exposes the routine screen's scroll view, its floating button and a RoutineViewModel slot for a
 * subclass to bind.
 */
package sts.cloud.secure.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sts.cloud.secure.view.routine.detail.RoutineViewModel;

public abstract class FragmentRoutineBinding extends ViewDataBinding {

    public final NestedScrollView scrollView;
    public final FloatingActionButton floatingButton;
    /**
     * Assigned nowhere in this class; a subclass sets it and reads it when binding.
     */
    protected RoutineViewModel viewModel;

    protected FragmentRoutineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NestedScrollView scrollView
        , FloatingActionButton floatingButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.floatingButton = floatingButton;
    }
}
