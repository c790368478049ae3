/*
 * Keeps the notification settings screen in step with NotificationsViewModel. The loading flag and
 * the settings object are observed in slots 0 and 1, and their changes mark dirty bits that
 * executeBindings takes and clears under the object lock. A pass sets each switch's checked state
 * from the settings, disables both switches and shows the progress bar while loading, and attaches
 * click listeners on a full rebind. Clicks never write the checked state back: onCallbackClick
 * calls the model's toggle method for the tapped switch.
 */
package sts.cloud.secure.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import sts.cloud.secure.data.model.NotificationSettings;
import sts.cloud.secure.view.BindingAdaptersKt;
import sts.cloud.secure.view.notification.NotificationsViewModel;

/**
 * Binds the two notification switches to NotificationsViewModel. Dirty bits: 0x1 loading, 0x2
 * settings, 0x4 viewModel, 0x8 full rebind.
 */
public class FragmentNotificationsBindingImpl extends FragmentNotificationsBinding implements sts.cloud.secure.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No lookup by id; every mapped view has a binding tag.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Email switch: checked from emailEnabled; clicks reach toggleEmailEnabled through source id
     * 1.
     */
    private final com.google.android.material.switchmaterial.SwitchMaterial mboundView1;
    /**
     * Push switch: checked from pushEnabled; clicks reach togglePushEnabled through source id 2.
     */
    private final com.google.android.material.switchmaterial.SwitchMaterial mboundView2;
    /**
     * Visible according to the raw loading value.
     */
    private final android.widget.ProgressBar mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    /**
     * mCallback11 carries source id 2 and mCallback10 source id 1; the ids, not the field names,
     * pick the branch in onCallbackClick.
     */
    private final android.view.View.OnClickListener mCallback10;

    public FragmentNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 views, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: 0 loading, 1 settings.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new sts.cloud.secure.generated.callback.OnClickListener(this, 2);
        mCallback10 = new sts.cloud.secure.generated.callback.OnClickListener(this, 1);
        // Runs after both callbacks exist, since the full-rebind pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in 0xd, in 0xe and in the listener check, so the first pass does
                // everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((sts.cloud.secure.view.notification.NotificationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(sts.cloud.secure.view.notification.NotificationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in 0xd and 0xe but not in 0x8, so a new model refreshes both values
            // without reattaching listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the framework schedule a pass; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSettings((androidx.lifecycle.LiveData<sts.cloud.secure.data.model.NotificationSettings>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0, the whole-value change reported by a LiveData observer, marks the slot
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSettings(androidx.lifecycle.LiveData<sts.cloud.secure.data.model.NotificationSettings> ViewModelSettings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets a fresh bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationsViewModel viewModel = mViewModel;
        Boolean viewModelLoadingGetValue = null;
        boolean viewModelLoadingGetValueNot = false;
        NotificationSettings viewModelSettingsGetValue = null;
        boolean viewModelSettingsPushEnabled = false;
        boolean viewModelSettingsEmailEnabled = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is full rebind, model, or loading.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(0, viewModelLoading);

                // Example: before loading is ever set, its value is null. safeUnbox then gives
                // false, so the switches stay enabled while the progress bar receives null.
                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }

                // read !viewModel.loading.getValue()
                viewModelLoadingGetValueNot = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelLoadingGetValue)));
            }
            // 0xe is full rebind, model or settings.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<NotificationSettings> viewModelSettings = null;
                if (viewModel != null) {
                    // read viewModel.settings
                    viewModelSettings = viewModel.getSettings();
                }
                updateLiveDataRegistration(1, viewModelSettings);

                if (viewModelSettings != null) {
                    // read viewModel.settings.getValue()
                    viewModelSettingsGetValue = viewModelSettings.getValue();
                }

                // With no settings object both flags stay false, and both switches show as
                // unchecked.
                if (viewModelSettingsGetValue != null) {
                    // read viewModel.settings.getValue().pushEnabled
                    viewModelSettingsPushEnabled = viewModelSettingsGetValue.getPushEnabled();
                    // read viewModel.settings.getValue().emailEnabled
                    viewModelSettingsEmailEnabled = viewModelSettingsGetValue.getEmailEnabled();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Switches take input only while loading is not true.
            this.mboundView1.setEnabled(viewModelLoadingGetValueNot);
            this.mboundView2.setEnabled(viewModelLoadingGetValueNot);
            BindingAdaptersKt.setVisible(this.mboundView3, viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // CompoundButtonBindingAdapter.setChecked skips the call when the switch already shows
            // that state.
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelSettingsEmailEnabled);
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelSettingsPushEnabled);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Click listeners, not checked-change listeners, so only user taps reach the model and
            // the programmatic setChecked calls above do not.
            this.mboundView1.setOnClickListener(mCallback10);
            this.mboundView2.setOnClickListener(mCallback11);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // Each branch reads mViewModel at click time; with none set, the tap does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                NotificationsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleEmailEnabled();
                }
                break;
            }
            case 2: {
                // viewModel
                NotificationsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.togglePushEnabled();
                }
                break;
            }
        }
    }
    // dirty flag, all bits set until the first binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
