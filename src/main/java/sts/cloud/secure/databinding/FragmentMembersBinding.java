/*
 * Declares the members screen's add button, member list and MembersViewModel slot for a subclass
 * to fill. The constructor stores the add button and list in public final fields, and the view
 * model field starts null.
 */
package sts.cloud.secure.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sts.cloud.secure.view.membership.MembersViewModel;

public abstract class FragmentMembersBinding extends ViewDataBinding {
    public final FloatingActionButton addButton;
    public final RecyclerView membersList;


    protected MembersViewModel mViewModel;

    protected FragmentMembersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton addButton
        , RecyclerView membersList
        , ScrollView membersContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.membersList = membersList;
    }
}
