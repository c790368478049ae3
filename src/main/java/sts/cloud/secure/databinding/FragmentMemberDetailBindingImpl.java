/*
 * Tracks three LiveData values of a MemberDetailViewModel in slots 0 to 2 and records their
 * changes as bits in mDirtyFlags. executeBindings clears the bits under the lock and updates only
 * the views tied to the bits that were set. setViewModel sets a bit that makes every value be
 * re-read. The full-rebind bit from invalidateAll also attaches the remove button's click
 * listener, which passes the member current at click time to delete.
 */
package sts.cloud.secure.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.iotglobal.stssecure.R;

import sts.cloud.secure.data.model.Membership;
import sts.cloud.secure.generated.callback.OnClickListener;
import sts.cloud.secure.view.BindingAdaptersKt;
import sts.cloud.secure.view.membership.MemberDetailViewModel;

/**
 * Binds a member's name, email and role plus the loading and deletable flags, and routes the
 * remove button to the view model.
 */
public class FragmentMemberDetailBindingImpl extends FragmentMemberDetailBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // member_info has no binding expression but still needs index 6 in the bindings array so
        // the base class receives it.
        sViewsWithIds.put(R.id.member_info, 6);
    }
    private final CoordinatorLayout rootLayout;
    private final TextView emailText;
    private final TextView roleText;
    private final ProgressBar progressBar;
    private final Button removeButton;
    private final View.OnClickListener removeButtonClickListener;

    public FragmentMemberDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 views: indices 0 to 5 come from layout tags and member_info sits at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMemberDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 must equal LiveData slots 0 to 2: loading, deletable and member.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[1]
            );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emailText = (TextView) bindings[2];
        this.emailText.setTag(null);
        this.roleText = (TextView) bindings[3];
        this.roleText.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.removeButton = (Button) bindings[5];
        this.removeButton.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Source id 1 is the only one created; onCallbackClick does not check the id.
        removeButtonClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone selects every block in executeBindings, including the one that
                // attaches the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 5 is the id tied to setViewModel; any other id returns false.
        if (5 == variableId) {
            setViewModel((MemberDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MemberDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in masks 0x19, 0x1a and 0x1c but not in 0x10, so a new view model re-reads
            // all three LiveData while the click listener stays attached.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateLiveDataRegistration calls: 0 loading, 1 deletable, 2 member.
        // Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDeletable((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMember((LiveData<Membership>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets a bit; the two handlers below follow
        // the same rule with bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeletable(LiveData<Boolean> ViewModelDeletable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMember(LiveData<Membership> ViewModelMember, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets changes that arrive during binding set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MemberDetailViewModel viewModel = mViewModel;
        Boolean viewModelLoadingGetValue = null;
        Boolean viewModelDeletableGetValue = null;
        String memberEmail = null;
        String memberName = null;
        String memberRole = null;

        // Example: a new member value sets 0x4; 0x4 & 0x1c is non-zero, so the three texts are
        // rebound while the progress bar and remove button keep their state.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(0, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Boolean> viewModelDeletable = null;
                if (viewModel != null) {
                    viewModelDeletable = viewModel.getDeletable();
                }
                updateLiveDataRegistration(1, viewModelDeletable);
                if (viewModelDeletable != null) {
                    viewModelDeletableGetValue = viewModelDeletable.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Membership> viewModelMember = null;
                if (viewModel != null) {
                    viewModelMember = viewModel.getMember();
                }
                updateLiveDataRegistration(2, viewModelMember);
                Membership memberGetValue = null;
                if (viewModelMember != null) {
                    memberGetValue = viewModelMember.getValue();
                }
                // A missing view model, LiveData or member leaves all three strings null, which
                // clears the three text views below.
                if (memberGetValue != null) {
                    memberEmail = memberGetValue.getEmail();
                    memberName = memberGetValue.getName();
                    memberRole = memberGetValue.getRole();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                TextViewBindingAdapter.setText(this.emailText, memberEmail);
                this.roleText.setText(memberRole);
                TextViewBindingAdapter.setText(this.nameText, memberName);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // The loading value goes to setVisible as read, null included.
                BindingAdaptersKt.setVisible(this.progressBar, viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                // Visibility follows deletable alone; the click listener is attached on the full
                // rebind no matter what this value is.
                BindingAdaptersKt.setVisible(this.removeButton, viewModelDeletableGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.removeButton.setOnClickListener(removeButtonClickListener);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId , View view) {
        // The member is read at click time, so delete gets the current value, which is null if the
        // member has not loaded yet.
        MemberDetailViewModel viewModel = mViewModel;
        if (viewModel != null) {
            LiveData<Membership> viewModelMember = viewModel.getMember();
            if (viewModelMember != null) {
                viewModel.delete(viewModelMember.getValue());
            }
        }
    }

    /**
     * Starts with all bits set; invalidateAll in the constructor replaces it with 0x10 before any
     * bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.loading
        flag 1 (0x2L): ViewModel.deletable
        flag 2 (0x4L): ViewModel.member
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): full rebind
    */
}
