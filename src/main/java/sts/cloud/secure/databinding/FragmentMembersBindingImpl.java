/*
 * Keeps the members screen in step with MembersViewModel. Four LiveData values (loading, error,
 * hasMultiple and members) are observed in numbered slots, and each change sets a bit in
 * mDirtyFlags through onFieldChange. executeBindings later takes and clears those bits under the
 * object lock. It then re-reads only the affected values, re-registers their observers, and pushes
 * visibility, the member list and click listeners onto the views. setViewModel and invalidateAll
 * mark broader groups of bits and schedule the same pass, while clicks on the card button and the
 * add button come back through onCallbackClick to whichever model is set at that moment.
 */
package sts.cloud.secure.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.iotglobal.stssecure.R;

import java.util.List;

import sts.cloud.secure.data.model.Membership;
import sts.cloud.secure.view.BindingAdaptersKt;
import sts.cloud.secure.view.membership.MembersViewModel;

/**
 * Binds the members screen to MembersViewModel. Dirty bits: 0x1 loading, 0x2
 * isMembersError, 0x4 hasMultiple, 0x8 members, 0x10 viewModel, 0x20 full rebind. 0x40 and 0x80
 * are local to one pass and record whether isMembersError was false or true.
 */
public class FragmentMembersBindingImpl extends FragmentMembersBinding implements sts.cloud.secure.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped. sViewsWithIds lists the one view found by its id rather than
     * by a binding tag, so mapBindings places members_content at index 7 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.members_content, 7);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Shown only when the members list is not empty.
     */
    private final android.widget.TextView mboundView1;
    /**
     * Visible only when isMembersError is true and hasMultiple is not.
     */
    private final com.google.android.material.card.MaterialCardView mboundView3;
    /**
     * Button inside the card; its clicks go through mCallback1 to loadMembers.
     */
    private final android.widget.Button mboundView4;
    /**
     * Visibility follows the raw loading value.
     */
    private final android.widget.ProgressBar mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Source id 2 in onCallbackClick; attached to addButton.
     */
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Maps the 8 views (indices 0 to 7) out of the inflated root, and the private constructor then
     * picks them out by index.
     */
    public FragmentMembersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The index of each view in bindings is fixed by the layout: 5 is addButton, 2 the list and 7
     * the scroll view.
     */
    private FragmentMembersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed LiveData slots: 0 loading, 1 isMembersError, 2 hasMultiple, 3
        // members. These ids must match onFieldChange and the updateLiveDataRegistration
        // calls.
        super(bindingComponent, root, 4
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ScrollView) bindings[7]
            );
        // Clearing each tag after mapping removes the marker mapBindings used to find the view.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.google.android.material.card.MaterialCardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.addButton.setTag(null);
        this.membersList.setTag(null);
        // Associates the root with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback1 = new sts.cloud.secure.generated.callback.OnClickListener(this, 1);
        mCallback2 = new sts.cloud.secure.generated.callback.OnClickListener(this, 2);
        // Must follow the callback setup, because the first pass runs with the full-rebind bit and
        // attaches mCallback1 and mCallback2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: 0x20 alone falls inside every group mask (0x31, 0x36 and
                // 0x38), so the next pass recomputes everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A freshly constructed binding holds at least the 0x20 set by invalidateAll, so it
            // reports pending work until its first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than 5, so the caller can tell that the variable is not
        // part of this layout.
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            // A value of another type fails the cast with ClassCastException.
            setViewModel((sts.cloud.secure.view.membership.MembersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(sts.cloud.secure.view.membership.MembersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies in all three group masks, so a new model re-reads and re-registers every
            // LiveData. The click listeners are not reattached, because they read mViewModel at
            // click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        // Schedules executeBindings instead of running it at once, so several changes made before
        // the next frame are handled in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Returning true makes the
        // framework schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsMembersError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHasMultiple((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelMembers((androidx.lifecycle.LiveData<java.util.List<sts.cloud.secure.data.model.Membership>>) object, fieldId);
        }
        // Unknown slots mark nothing and return false, so no pass is scheduled.
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // LiveData observers report fieldId 0 for a new value; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMembersError(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsMembersError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasMultiple(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasMultiple, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMembers(androidx.lifecycle.LiveData<java.util.List<sts.cloud.secure.data.model.Membership>> ViewModelMembers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags together under the lock means a change that arrives during
        // this pass sets a fresh bit and gets its own pass, instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one model even if setViewModel runs meanwhile.
        MembersViewModel viewModel = mViewModel;
        Boolean viewModelLoadingGetValue = null;
        boolean viewModelIsMembersErrorBoolean = false;
        List<Membership> viewModelMembersGetValue = null;
        boolean viewModelMembersNotEmpty = false;
        boolean viewModelHasMultipleNot = false;

        // 0x3f covers the six persistent bits; 0x40 and 0x80 are added only inside this method.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is full rebind, model, or loading.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Points the observer in slot 0 at the current LiveData. With no model the null
                // unregisters it, so the old model's loading no longer triggers passes.
                updateLiveDataRegistration(0, viewModelLoading);

                // Before any value is set, getValue returns null, and the progress bar then
                // receives null.
                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }
            }
            // 0x36 also holds 0x4, so a change to hasMultiple recomputes the card. A null error
            // unboxes to false.
            if ((dirtyFlags & 0x36L) != 0) {
                LiveData<Boolean> viewModelIsMembersError = null;
                if (viewModel != null) {
                    // read viewModel.isMembersError
                    viewModelIsMembersError = viewModel.isMembersError();
                }
                // Registered before reading, so later error changes set 0x2.
                updateLiveDataRegistration(1, viewModelIsMembersError);

                // read viewModel.isMembersError.getValue()
                viewModelIsMembersErrorBoolean = ViewDataBinding.safeUnbox(viewModelIsMembersError != null ? viewModelIsMembersError.getValue() : null);

                // When the error is false the other branch runs: hasMultiple is not read, and slot
                // 2 keeps whatever it observed before.
                if (viewModelIsMembersErrorBoolean) {
                        // Marks that hasMultiple must be read below.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // 0x38 is full rebind, model, or members.
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<List<Membership>> viewModelMembers = null;
                if (viewModel != null) {
                    // read viewModel.members
                    viewModelMembers = viewModel.getMembers();
                }
                // Slot 3 follows the current members LiveData.
                updateLiveDataRegistration(3, viewModelMembers);

                if (viewModelMembers != null) {
                    // read viewModel.members.getValue()
                    viewModelMembersGetValue = viewModelMembers.getValue();
                }

                // read !viewModel.members.getValue().isEmpty()
                viewModelMembersNotEmpty = !(viewModelMembersGetValue != null ? viewModelMembersGetValue.isEmpty() : false);
            }
        }
        // hasMultiple is only read while isMembersError is true
        if ((dirtyFlags & 0x80L) != 0) {
            // Runs only in a pass where the error group ran with the error true; otherwise
            // viewModelHasMultipleNot stays false.
            LiveData<Boolean> viewModelHasMultiple = null;
            if (viewModel != null) {
                // read viewModel.hasMultiple
                viewModelHasMultiple = viewModel.getHasMultiple();
            }
            // Slot 2 is updated only here, so hasMultiple is observed only after a pass has seen
            // the error as true.
            updateLiveDataRegistration(2, viewModelHasMultiple);

            // read !viewModel.hasMultiple.getValue()
            viewModelHasMultipleNot = !ViewDataBinding.safeUnbox(viewModelHasMultiple != null ? viewModelHasMultiple.getValue() : null);
        }
        boolean viewModelIsMembersErrorViewModelHasMultipleNot = false;
        if ((dirtyFlags & 0x36L) != 0) {
            // The card shows only when the error is true and hasMultiple is false. Example: error
            // true, hasMultiple null → unboxes to false → shown. Error false → hidden, whatever
            // hasMultiple holds.
            viewModelIsMembersErrorViewModelHasMultipleNot = viewModelIsMembersErrorBoolean ? viewModelHasMultipleNot : false;
        }
        // Listeners are set only on a full rebind; setViewModel alone does not reattach them.
        if ((dirtyFlags & 0x20L) != 0) {
            this.addButton.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            BindingAdaptersKt.setVisible(this.mboundView1, Boolean.valueOf(viewModelMembersNotEmpty));
            // The adapter receives the raw list, which is null when the model or its value is
            // null.
            sts.cloud.secure.view.membership.BindingAdaptersKt.setMembers(this.membersList, viewModelMembersGetValue);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            BindingAdaptersKt.setVisible(this.mboundView3, Boolean.valueOf(viewModelIsMembersErrorViewModelHasMultipleNot));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The progress bar follows loading as read, without negation, and may receive
            // null.
            BindingAdaptersKt.setVisible(this.mboundView6, viewModelLoadingGetValue);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // The card button (1) loads the members again; addButton (2) opens the add-member screen.
        // With no model the click is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel
                MembersViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.loadMembers();
                }
                break;
            }
            case 2: {
                // viewModel
                MembersViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.triggerNavigate();
                }
                break;
            }
        }
    }
    // dirty flag, all bits set until the first binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
