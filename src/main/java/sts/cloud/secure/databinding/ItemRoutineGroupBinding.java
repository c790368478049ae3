/*
 * Declares the binding for a row that shows a light group. It holds the group a subclass binds and
 * takes no view arguments beyond the root. The static inflate methods inflate
 * R.layout.item_routine_group; the three-argument form uses the default binding component.
 */
package sts.cloud.secure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.iotglobal.stssecure.R;

import sts.cloud.secure.data.model.LightGroup;

public abstract class ItemRoutineGroupBinding extends ViewDataBinding {

    /**
     * Set through setLightGroup; this is the only variable of this binding.
     */
    protected LightGroup mLightGroup;

    protected ItemRoutineGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLightGroup(LightGroup lightGroup);

    public static ItemRoutineGroupBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRoutineGroupBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_routine_group, root, attachToRoot, component);
    }
}
