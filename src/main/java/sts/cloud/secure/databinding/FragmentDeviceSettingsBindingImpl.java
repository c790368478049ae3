/*
 * Keeps the device settings screen in step with a DeviceSettingsViewModel through one bitmask of
 * dirty flags. When an observed LiveData changes, onFieldChange hands it to a per-field handler
 * that sets that field's bit, while setViewModel and invalidateAll set the higher bits and ask for
 * a rebind. executeBindings then takes and clears the mask under the object's lock. It re-reads
 * and re-registers only the LiveData whose bits are set, then writes the results to the views.
 * Clicks travel the other way, from five listeners through onCallbackClick to methods on whatever
 * view model is current at click time.
 */
package sts.cloud.secure.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.joda.time.DateTime;

import sts.cloud.secure.data.model.BatteryLevel;
import sts.cloud.secure.data.model.Device;
import sts.cloud.secure.data.model.DoorState;
import sts.cloud.secure.data.model.Group;
import sts.cloud.secure.generated.callback.OnClickListener;
import sts.cloud.secure.view.BindingAdaptersKt;
import sts.cloud.secure.view.device.settings.DeviceSettingsViewModel;

/**
 * Pushes the view model's LiveData values into the device settings views. The five click listeners
 * call back into onCallbackClick, each with its own ID.
 */
public class FragmentDeviceSettingsBindingImpl extends FragmentDeviceSettingsBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the three views that have IDs but no binding expressions: device content, detail name
     * and group name. They go to slots 18 to 20 of the bindings array, and the private constructor
     * passes those slots to the superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        sViewsWithIds.put(com.iotglobal.stssecure.R.id.device_content, 18);
        sViewsWithIds.put(com.iotglobal.stssecure.R.id.detail_name, 19);
        sViewsWithIds.put(com.iotglobal.stssecure.R.id.group_name, 20);

    }

    private final NestedScrollView scrollView;

    private final TextView lastSeenText;

    private final ConstraintLayout nameLayout;

    private final TextView nameText;

    private final ConstraintLayout groupLayout;

    private final TextView groupNameText;

    private final ProgressBar progressBar;

    private final Button configureButton;

    private final Button resetButton;

    private final LinearLayout statusContainer;

    private final TextView doorStateText;

    private final TextView doorStateIcon;

    private final TextView batteryIconText;

    private final TextView batteryStatusText;

    private final TextView connectionText;

    private final TextView statusText;

    private final TextView serialNumberText;

    /**
     * The five listeners are built once in the constructor. They are attached to their views only
     * in a pass that has bit 0x4000 set.
     */
    private final View.OnClickListener onConfigureClick;

    private final View.OnClickListener onResetClick;

    private final View.OnClickListener onNameClick;

    private final View.OnClickListener onDeleteClick;

    private final View.OnClickListener onGroupClick;
    // Bits 0-12: observed LiveData fields, bit 13: view model, bit 14: full rebind
    private long mDirtyFlags = -1;

    public FragmentDeviceSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout has 21 bound slots, indices 0 to 20. mapBindings fills them from the view
        // tags and from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentDeviceSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of local LiveData fields, IDs 0 to 12, and it must match the cases in
        // onFieldChange. Slot 17 becomes the deleteButton field cleared just below. Slots 18 to 20
        // are the ID-only views from sViewsWithIds.
        super(bindingComponent, root, 13
                , (Button) bindings[17]
                , (TextView) bindings[19]
                , (LinearLayout) bindings[18]
                , (TextView) bindings[20]
        );
        // Each bound view's tag is cleared once the view has been taken from the bindings array.
        deleteButton.setTag(null);
        scrollView = (NestedScrollView) bindings[0];
        scrollView.setTag(null);
        lastSeenText = (TextView) bindings[1];
        lastSeenText.setTag(null);
        nameLayout = (ConstraintLayout) bindings[10];
        nameLayout.setTag(null);
        nameText = (TextView) bindings[11];
        nameText.setTag(null);
        groupLayout = (ConstraintLayout) bindings[12];
        groupLayout.setTag(null);
        groupNameText = (TextView) bindings[13];
        groupNameText.setTag(null);
        progressBar = (ProgressBar) bindings[14];
        progressBar.setTag(null);
        configureButton = (Button) bindings[15];
        configureButton.setTag(null);
        resetButton = (Button) bindings[16];
        resetButton.setTag(null);
        statusContainer = (LinearLayout) bindings[2];
        statusContainer.setTag(null);
        doorStateText = (TextView) bindings[3];
        doorStateText.setTag(null);
        doorStateIcon = (TextView) bindings[4];
        doorStateIcon.setTag(null);
        batteryIconText = (TextView) bindings[5];
        batteryIconText.setTag(null);
        batteryStatusText = (TextView) bindings[6];
        batteryStatusText.setTag(null);
        connectionText = (TextView) bindings[7];
        connectionText.setTag(null);
        statusText = (TextView) bindings[8];
        statusText.setTag(null);
        serialNumberText = (TextView) bindings[9];
        serialNumberText.setTag(null);

        // Stores this binding on the root view, so it can later be looked up from that view.
        setRootTag(root);
        // The second argument is the ID that onCallbackClick switches on. Changing an ID here means
        // changing the matching case there.
        onConfigureClick = new sts.cloud.secure.generated.callback.OnClickListener(this, 3);
        onResetClick = new sts.cloud.secure.generated.callback.OnClickListener(this, 4);
        onNameClick = new sts.cloud.secure.generated.callback.OnClickListener(this, 1);
        onDeleteClick = new sts.cloud.secure.generated.callback.OnClickListener(this, 5);
        onGroupClick = new sts.cloud.secure.generated.callback.OnClickListener(this, 2);
        // Replaces the mask with 0x4000 and requests a rebind. The first executeBindings therefore
        // attaches the click listeners and, because every compute mask includes 0x4000, also reads
        // all 13 LiveData fields.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The snapshot and the clear happen together under the lock. A field change that arrives
        // while the views are being written sets its bit again and leads to another pass, instead
        // of being wiped by a late clear.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once here, and every getter below goes through this local. With
        // no view model, each LiveData local stays null and every value keeps its default of null,
        // false or 0.0.
        DeviceSettingsViewModel viewModel = this.mViewModel;
        BatteryLevel batteryLevelValue = null;
        String batteryPercentValue = null;
        Device deviceValue = null;
        String serialNumber = null;
        Boolean configureButtonVisible = null;
        Group.Summary groupSummary = null;
        Boolean resetButtonVisible = null;
        boolean configureButtonActive = false;
        boolean groupEnabled = false;
        float groupAlpha = 0.0F;
        Boolean deleteButtonVisible = null;
        float progressAlpha = 0.0F;
        boolean notLoading = false;
        boolean notLoadingUnboxed = false;
        DateTime lastSeen = null;
        String statusString = null;
        Drawable connectionDrawable = null;
        DoorState doorState = null;
        boolean hasDoorState = false;

        // 0x7fff covers bits 0 to 14. The only bits above it are set later in this method, so the
        // whole compute block is skipped when nothing relevant is dirty.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Each mask is one field bit plus 0x2000 and 0x4000, so a new view model or a full
            // rebind recomputes every value. 0x6003 takes bits 0 and 1, so battery level and
            // battery percent are read together; the battery status text below needs both.
            if ((dirtyFlags & 0x6003L) != 0) {
                LiveData<BatteryLevel> viewModelBatteryLevel = null;
                LiveData<String> viewModelBatteryPercent = null;
                if (viewModel != null) {
                    viewModelBatteryLevel = viewModel.getBatteryLevel();
                    viewModelBatteryPercent = viewModel.getBatteryPercent();
                }
                // The first argument is the local field ID. It must match the case in
                // onFieldChange and the bit its handler sets: ID n sets 1 << n, so ID 10 sets
                // 0x400.
                updateLiveDataRegistration(0, viewModelBatteryLevel);
                // Registering a null LiveData drops the observer held under that ID. After the
                // view model is replaced or cleared, the old model's LiveData no longer marks this
                // binding dirty.
                updateLiveDataRegistration(1, viewModelBatteryPercent);
                if (viewModelBatteryLevel != null) {
                    batteryLevelValue = viewModelBatteryLevel.getValue();
                }
                if (viewModelBatteryPercent != null) {
                    batteryPercentValue = viewModelBatteryPercent.getValue();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                LiveData<Device> viewModelDevice = null;
                if (viewModel != null) {
                    viewModelDevice = viewModel.getDevice();
                }
                updateLiveDataRegistration(2, viewModelDevice);
                if (viewModelDevice != null) {
                    deviceValue = viewModelDevice.getValue();
                }
                // serialNumber stays null when the device LiveData is missing or holds no value.
                // The serial number view is then set to null text.
                if (deviceValue != null) {
                    serialNumber = deviceValue.getSerialNumber();
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                LiveData<Boolean> viewModelCanConfigure = null;
                if (viewModel != null) {
                    viewModelCanConfigure = viewModel.getCanConfigure();
                }
                updateLiveDataRegistration(3, viewModelCanConfigure);
                if (viewModelCanConfigure != null) {
                    configureButtonVisible = viewModelCanConfigure.getValue();
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                LiveData<Group.Summary> viewModelCurrentGroup = null;
                if (viewModel != null) {
                    viewModelCurrentGroup = viewModel.getCurrentGroup();
                }
                updateLiveDataRegistration(4, viewModelCurrentGroup);
                if (viewModelCurrentGroup != null) {
                    groupSummary = viewModelCurrentGroup.getValue();
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                LiveData<Boolean> viewModelCanReset = null;
                if (viewModel != null) {
                    viewModelCanReset = viewModel.getCanReset();
                }
                updateLiveDataRegistration(5, viewModelCanReset);
                if (viewModelCanReset != null) {
                    resetButtonVisible = viewModelCanReset.getValue();
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                LiveData<Boolean> viewModelCanReconfigure = null;
                if (viewModel != null) {
                    viewModelCanReconfigure = viewModel.getCanReconfigure();
                }
                updateLiveDataRegistration(6, viewModelCanReconfigure);
                // safeUnbox turns a null Boolean into false, so an unset canReconfigure value
                // reads as false.
                configureButtonActive = ViewDataBinding.safeUnbox(viewModelCanReconfigure != null ? viewModelCanReconfigure.getValue() : null);
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                LiveData<Boolean> viewModelGroupsLoaded = null;
                if (viewModel != null) {
                    viewModelGroupsLoaded = viewModel.getGroupsLoaded();
                }
                updateLiveDataRegistration(7, viewModelGroupsLoaded);
                // A null groupsLoaded value counts as not loaded.
                groupEnabled = ViewDataBinding.safeUnbox(viewModelGroupsLoaded != null ? viewModelGroupsLoaded.getValue() : null);
                if ((dirtyFlags & 0x6080L) != 0) {
                    if (groupEnabled) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // For example, groupsLoaded true gives alpha 1.0 and the group name enabled. False
                // or null gives alpha 0.5 and the group name disabled.
                groupAlpha = groupEnabled ? 1.0f : 0.5f;
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                LiveData<Boolean> viewModelIsOwner = null;
                if (viewModel != null) {
                    viewModelIsOwner = viewModel.isOwner();
                }
                updateLiveDataRegistration(8, viewModelIsOwner);
                if (viewModelIsOwner != null) {
                    deleteButtonVisible = viewModelIsOwner.getValue();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                LiveData<Boolean> viewModelProgress = null;
                if (viewModel != null) {
                    viewModelProgress = viewModel.getProgress();
                }
                updateLiveDataRegistration(9, viewModelProgress);
                // A null progress value counts as not loading. The buttons stay enabled and the
                // texts stay visible.
                boolean loading = ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);
                if ((dirtyFlags & 0x6200L) != 0) {
                    if (loading) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // progressAlpha stays 0.0 unless loading. The progress bar is driven only through
                // animateAlpha.
                if (loading) {
                    progressAlpha = 1.0f;
                }
                // While loading, the name and group texts are hidden and the delete, configure and
                // reset buttons are disabled.
                notLoading = !loading;
                notLoadingUnboxed = ViewDataBinding.safeUnbox(Boolean.valueOf(notLoading));
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                LiveData<DateTime> viewModelLastConnectionTime = null;
                if (viewModel != null) {
                    viewModelLastConnectionTime = viewModel.getLastConnectionTime();
                }
                updateLiveDataRegistration(10, viewModelLastConnectionTime);
                if (viewModelLastConnectionTime != null) {
                    lastSeen = viewModelLastConnectionTime.getValue();
                }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                LiveData<Boolean> viewModelConnected = null;
                if (viewModel != null) {
                    viewModelConnected = viewModel.getConnected();
                }
                updateLiveDataRegistration(11, viewModelConnected);
                boolean connected = ViewDataBinding.safeUnbox(viewModelConnected != null ? viewModelConnected.getValue() : null);
                if ((dirtyFlags & 0x6800L) != 0) {
                    if (connected) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                    }
                }
                // Connected true picks the online string and icon, and false or null picks the
                // offline pair. The string comes from statusText's resources and the drawable from
                // connectionText's context.
                statusString = statusText.getResources().getString(connected ? com.iotglobal.stssecure.R.string.device_status_online : com.iotglobal.stssecure.R.string.device_status_offline);
                connectionDrawable = ViewDataBinding.getDrawableFromResource(connectionText, connected ? com.iotglobal.stssecure.R.drawable.ic_connection_online : com.iotglobal.stssecure.R.drawable.ic_connection_offline);
            }
            if ((dirtyFlags & 0x7000L) != 0) {
                LiveData<DoorState> viewModelDoorState = null;
                if (viewModel != null) {
                    viewModelDoorState = viewModel.getDoorState();
                }
                updateLiveDataRegistration(12, viewModelDoorState);
                if (viewModelDoorState != null) {
                    doorState = viewModelDoorState.getValue();
                }
                // hasDoorState is false both when there is no view model and when the LiveData
                // holds no value. In either case the status container is hidden below.
                hasDoorState = doorState != null;
            }
        }
        // Each view is written under the same mask as the compute block that produced its value,
        // or under a narrower one. A view is therefore never written from a default that this pass
        // did not compute.
        if ((dirtyFlags & 0x6200L) != 0) {
            this.deleteButton.setEnabled(notLoadingUnboxed);
            BindingAdaptersKt.setVisible(this.nameText, Boolean.valueOf(notLoading));
            BindingAdaptersKt.setVisible(this.groupNameText, Boolean.valueOf(notLoading));
            BindingAdaptersKt.animateAlpha(this.progressBar, progressAlpha);
            this.configureButton.setEnabled(notLoadingUnboxed);
            this.resetButton.setEnabled(notLoadingUnboxed);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            // deleteButtonVisible stays null when there is no view model or no isOwner value.
            // setVisible receives it unchanged.
            BindingAdaptersKt.setVisible(this.deleteButton, deleteButtonVisible);
        }
        // Only bit 0x4000 attaches the listeners. setViewModel sets only 0x2000, so swapping the
        // view model keeps the listeners already attached. They read mViewModel at click time, so
        // they reach the new model anyway.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.deleteButton.setOnClickListener(onDeleteClick);
            this.nameLayout.setOnClickListener(onNameClick);
            this.groupLayout.setOnClickListener(onGroupClick);
            this.configureButton.setOnClickListener(onConfigureClick);
            this.resetButton.setOnClickListener(onResetClick);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            // lastSeen may be null here when the view model or its last connection time is absent.
            BindingAdaptersKt.setDateTimeText(this.lastSeenText, lastSeen);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            // bindDeviceName receives the whole Device, null included.
            sts.cloud.secure.view.device.BindingAdaptersKt.bindDeviceName(this.nameText, deviceValue);
            TextViewBindingAdapter.setText(this.serialNumberText, serialNumber);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            // getBuildSdkInt returns the device's SDK level. The alpha is applied only at level 11
            // or above, while the enabled state is always set.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.groupNameText.setAlpha(groupAlpha);
            }
            this.groupNameText.setEnabled(groupEnabled);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            sts.cloud.secure.view.group.BindingAdaptersKt.bindGroupName(this.groupNameText, groupSummary);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            sts.cloud.secure.view.device.BindingAdaptersKt.bindConfigureText(this.configureButton, configureButtonActive);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            BindingAdaptersKt.setVisible(this.configureButton, configureButtonVisible);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            BindingAdaptersKt.setVisible(this.resetButton, resetButtonVisible);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            // The door state views receive the value even when it is null. Only the container's
            // visibility depends on whether a value exists.
            BindingAdaptersKt.setVisible(this.statusContainer, Boolean.valueOf(hasDoorState));
            sts.cloud.secure.view.device.BindingAdaptersKt.bindDoorState(this.doorStateText, doorState);
            BindingAdaptersKt.setDoorStateIcon(this.doorStateIcon, doorState);
        }
        // Battery level alone drives batteryIconText, under bit 0 only. The battery status text
        // below also needs battery percent, bit 1.
        if ((dirtyFlags & 0x6001L) != 0) {
            // batteryLevelValue is null when bit 0 was set but the view model or its value is
            // absent.
            BindingAdaptersKt.setBatteryIcon(this.batteryIconText, batteryLevelValue);
        }
        if ((dirtyFlags & 0x6003L) != 0) {
            BindingAdaptersKt.setBatteryStatusText(this.batteryStatusText, batteryPercentValue, batteryLevelValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            // The online or offline icon goes on the start side of the connection text, beside the
            // matching status string.
            TextViewBindingAdapter.setDrawableStart(this.connectionText, connectionDrawable);
            this.statusText.setText(statusString);
        }
    }

    /**
     * Routes a click by the ID its listener got in the constructor: 1 name layout, 2 group layout,
     * 3 configure button, 4 reset button, 5 delete button. With no view model set, the click is
     * dropped.
     */
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Read at click time, so a tap reaches the view model current at that moment, even if it
        // was set after the listeners were attached.
        DeviceSettingsViewModel viewModel = this.mViewModel;

        // An ID outside 1 to 5 matches no case and does nothing.
        switch(sourceId) {
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.configure();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openResetDialog();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openRenameDialog();
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openDeleteDialog();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openMoveDialog();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because the constructor's
            // invalidateAll leaves 0x4000 set. It is true again after any field change.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending field bits are replaced. Nothing is lost,
            // because every compute mask in executeBindings includes 0x4000.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 5 is the ID of the viewModel variable, the same ID that setViewModel reports through
        // notifyPropertyChanged. Any other ID returns false, which signals that this layout has no
        // such variable.
        if (5 == variableId) {
            setViewModel((DeviceSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(DeviceSettingsViewModel ViewModel) {
        // Setting the field does not register any observers. Bit 0x2000 makes the next
        // executeBindings read and re-register all 13 LiveData fields of the new model, or
        // unregister them when the argument is null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The LiveData observers call this with the local ID that was given to
        // updateLiveDataRegistration. Returning true tells the superclass a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onBatteryLevelChanged((LiveData<BatteryLevel>) object, fieldId);
            case 1 :
                return onBatteryPercentChanged((LiveData<String>) object, fieldId);
            case 2 :
                return onDeviceChanged((LiveData<Device>) object, fieldId);
            case 3 :
                return onCanConfigureChanged((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onCurrentGroupChanged((LiveData<Group.Summary>) object, fieldId);
            case 5 :
                return onCanResetChanged((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onCanReconfigureChanged((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onGroupsLoadedChanged((LiveData<Boolean>) object, fieldId);
            case 8 :
                return onIsOwnerChanged((LiveData<Boolean>) object, fieldId);
            case 9 :
                return onProgressChanged((LiveData<Boolean>) object, fieldId);
            case 10 :
                return onLastConnectionTimeChanged((LiveData<DateTime>) object, fieldId);
            case 11 :
                return onConnectedChanged((LiveData<Boolean>) object, fieldId);
            case 12 :
                return onDoorStateChanged((LiveData<DoorState>) object, fieldId);
        }
        // An unknown local ID reports no change, so no rebind is requested.
        return false;
    }
    private boolean onBatteryLevelChanged(LiveData<BatteryLevel> ViewModelBatteryLevel, int fieldId) {
        // fieldId 0 is the only value each handler acts on for a LiveData change. This handler
        // sets 0x1 for battery level, ID 0, which redraws both the battery icon and the battery
        // status text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBatteryPercentChanged(LiveData<String> ViewModelBatteryPercent, int fieldId) {
        // Battery percent, ID 1, sets 0x2. Through mask 0x6003 this also re-reads battery level,
        // but the battery icon under 0x6001 is not redrawn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDeviceChanged(LiveData<Device> ViewModelDevice, int fieldId) {
        // Device, ID 2, sets 0x4, which recomputes both the device name and the serial number.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCanConfigureChanged(LiveData<Boolean> ViewModelCanConfigure, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onCurrentGroupChanged(LiveData<Group.Summary> ViewModelCurrentGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onCanResetChanged(LiveData<Boolean> ViewModelCanReset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onCanReconfigureChanged(LiveData<Boolean> ViewModelCanReconfigure, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onGroupsLoadedChanged(LiveData<Boolean> ViewModelGroupsLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsOwnerChanged(LiveData<Boolean> ViewModelIsOwner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onProgressChanged(LiveData<Boolean> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            // Progress, ID 9, sets 0x200. A single change enables or disables three buttons, shows
            // or hides two texts and animates the progress bar.
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onLastConnectionTimeChanged(LiveData<DateTime> ViewModelLastConnectionTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onConnectedChanged(LiveData<Boolean> ViewModelConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Connected, ID 11, sets 0x800, which recomputes the status string and the
                    // connection icon together.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onDoorStateChanged(LiveData<DoorState> ViewModelDoorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Door state, ID 12, sets 0x1000. Mask 0x7000 in executeBindings is this bit
                    // plus 0x2000 and 0x4000.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
}
