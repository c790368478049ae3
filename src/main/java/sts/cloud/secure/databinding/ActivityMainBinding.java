/*
 * Holds the main activity's drawer, navigation view and toolbar, plus the view model variable that
 * the layout's binding expressions read; a subclass wires these views from the inflated layout and
 * applies the view model's state to them.
 */
package sts.cloud.secure.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import sts.cloud.secure.view.MainActivityViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;

    public final NavigationView navigationView;

    public final Toolbar toolbar;

    /**
     * Assigned through the subclass's setViewModel and may stay null, in which case no progress is
     * read.
     */
    protected MainActivityViewModel viewModel;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppBarLayout appbar, DrawerLayout drawerLayout, NavigationView navigationView,
                                  Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
    }
}
