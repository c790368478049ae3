/*
 * Base binding for the routines list screen: it exposes the add button, loaded layout, error text
 * and recycler view to callers and holds the RoutinesViewModel that the generated subclass binds.
 */
package sts.cloud.secure.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import sts.cloud.secure.view.routine.list.RoutinesViewModel;

public abstract class FragmentRoutinesBinding extends ViewDataBinding {
    public final com.google.android.material.floatingactionbutton.FloatingActionButton addButton;
    public final androidx.constraintlayout.widget.ConstraintLayout loadedLayout;
    public final android.widget.TextView errorText;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected RoutinesViewModel mViewModel;
    /**
     * Takes five views in the order the subclass passes them; the header is accepted but not
     * stored, while the other four become public fields.
     */
    protected FragmentRoutinesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView header
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.constraintlayout.widget.ConstraintLayout loadedLayout
        , android.widget.TextView errorText
        , com.google.android.material.floatingactionbutton.FloatingActionButton addButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.loadedLayout = loadedLayout;
        this.errorText = errorText;
        this.recyclerView = recyclerView;
    }
}
