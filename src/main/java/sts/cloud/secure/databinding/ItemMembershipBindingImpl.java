/*
 * Binds a membership row. The setters store the membership or view model, set a dirty bit and
 * request a rebind; executeBindings later copies the member name and role into the two text views.
 * The constructor maps the four views under the root, clears their tags, creates one click
 * listener and calls invalidateAll, so the first pass also attaches that listener. A click on the
 * inner linear layout reaches onCallbackClick, which hands the current membership to the view
 * model. mDirtyFlags is read and written only under the binding's own lock.
 */
package sts.cloud.secure.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import sts.cloud.secure.data.model.Membership;
import sts.cloud.secure.generated.callback.OnClickListener;
import sts.cloud.secure.view.membership.MembersViewModel;

public class ItemMembershipBindingImpl extends ItemMembershipBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView2;
    /**
     * Created once in the constructor with this binding and source id 1. It is attached to
     * mboundView1 only when the full-rebind bit is set.
     */
    private final View.OnClickListener mCallback1;
    // bit 1: membership, bit 2: view model, bit 4: full rebind
    private long mDirtyFlags = -1;

    public ItemMembershipBindingImpl(DataBindingComponent bindingComponent,
        View root) {
        // mapBindings fills a four-slot array from the view tree. By the casts below, slot 0 is
        // the root frame, 1 the inner layout, 2 the name text and 3 the role text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemMembershipBindingImpl(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // The role text is handed to the superclass field. The local field count is 0, so no
        // observable field is tracked and onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (TextView) bindings[3]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.roleText.setTag(null);
        setRootTag(root);
        this.mCallback1 = new OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings attaches the click listener and
        // writes both texts even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone reaches every branch: executeBindings
            // tests 4 for the listener and 5, which is 1 or 4, for the texts.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Maps an id to its setter: 8 calls setMembership and 5 calls setViewModel. Any other id
        // returns false and stores nothing. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (8 == variableId) {
            setMembership((Membership) variable);
        } else if (5 != variableId) {
            variableSet = false;
        } else {
            setViewModel((MembersViewModel) variable);
        }
        return variableSet;
    }

    @Override
    public void setMembership(Membership Membership) {
        // Only the dirty bit is set under the lock; the field itself is written outside it.
        this.mMembership = Membership;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Announces id 8, the same id setVariable routes here, before the rebind is requested.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setViewModel(MembersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String memberRole = null;
        String memberName = null;
        Membership membership = this.mMembership;
        // Mask 5 is bit 1 (membership) or bit 4 (full rebind). A change to the view model alone
        // skips the reads. A null membership leaves both strings null, and null is then written to
        // both texts.
        if ((5 & dirtyFlags) != 0 && membership != null) {
            memberRole = membership.getRole();
            memberName = membership.getName();
        }
        if ((dirtyFlags & 4) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback1);
        }
        // Example: after setViewModel alone the flags are 2, and 2 & 5 is 0, so neither text is
        // touched. After setMembership the flags are 1, and both texts are rewritten.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, memberName);
            this.roleText.setText(memberRole);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // The fields are read at click time, so the membership bound at that moment is passed.
        // sourceId is not checked because there is only one listener. Nothing is called while the
        // view model is null; a null membership is passed on as is.
        Membership membership = this.mMembership;
        MembersViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.onMemberSelected(membership);
        }
    }
}
