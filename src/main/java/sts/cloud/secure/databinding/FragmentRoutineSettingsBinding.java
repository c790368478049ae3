/*
 * Holds the views and view-model field that the generated settings binding shares with callers;
 * the subclass maps the views and hands them up through the constructor.
 */
package sts.cloud.secure.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import sts.cloud.secure.view.routine.settings.RoutineSettingsViewModel;

/**
 * Base for the routine settings screen binding. It exposes the rename button and recycler view,
 * with the view model in mViewModel.
 */
public abstract class FragmentRoutineSettingsBinding extends ViewDataBinding {
    public final android.widget.TextView renameButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected RoutineSettingsViewModel mViewModel;
    /**
     * Takes seven views in the order the subclass passes them but stores only renameButton and
     * recyclerView; the local field count goes to ViewDataBinding for LiveData observation.
     */
    protected FragmentRoutineSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView assignedTitle
        , android.widget.TextView disclaimer
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.constraintlayout.widget.ConstraintLayout groupNameContent
        , android.widget.TextView note
        , android.widget.TextView renameButton
        , android.widget.TextView routineNameTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.renameButton = renameButton;
        this.recyclerView = recyclerView;
    }
}
