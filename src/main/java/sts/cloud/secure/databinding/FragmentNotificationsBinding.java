/*
 * Base for the notifications screen binding. It exposes no views as fields and only keeps the view
 * model that the generated subclass sets and reads.
 */
package sts.cloud.secure.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import sts.cloud.secure.view.notification.NotificationsViewModel;

public abstract class FragmentNotificationsBinding extends ViewDataBinding {

    protected NotificationsViewModel mViewModel;

    protected FragmentNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
