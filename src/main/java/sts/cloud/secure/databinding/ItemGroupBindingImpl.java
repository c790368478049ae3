/*
 * Binds a Group and its banner model to a shimmering card, and sends card taps to the
 * GroupsViewModel. Each of the three setters stores its value, sets one dirty bit and requests a
 * rebind. executeBindings copies and clears the flags under the lock, then updates two independent
 * sets of views: the banner views when the banner bit or the full-rebind bit is set, and the group
 * views when the group bit or the full-rebind bit is set. The click listener is attached only on a
 * full rebind, and the view model is used only in the click callback.
 */
package sts.cloud.secure.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iotglobal.stssecure.R;

import sts.cloud.secure.data.model.Group;

/**
 * Shows one Group with a banner. A null group sets groupJavaLangObjectNull, which goes to the
 * shimmer root and two text views, and the device count falls back to 0.
 */
public class ItemGroupBindingImpl extends ItemGroupBinding implements sts.cloud.secure.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final com.facebook.shimmer.ShimmerFrameLayout mboundView0;
    /**
     * mboundView1 is the tappable card. mboundView2 shows the group name, mboundView3 the device
     * count, and mboundView4 and mboundView5 the banner background and level.
     */
    private final com.google.android.material.card.MaterialCardView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // bit 0x1: bannerModel, bit 0x2: group, bit 0x4: viewModel, bit 0x8: full rebind; -1 marks everything dirty
    private long mDirtyFlags = -1L;

    public ItemGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 views are mapped at indices 0 to 6, and bannerText is index 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            );
        this.bannerText.setTag(null);
        this.mboundView0 = (com.facebook.shimmer.ShimmerFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new sts.cloud.secure.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This replaces the flags with 0x8 alone. Because every mask in executeBindings includes
        // 0x8, the next pass runs every adapter and attaches the click listener again.
        synchronized(this) {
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
        // Id 6 goes to the banner model, 11 to the group and 5 to the view model. Any other id
        // returns false.
        if (6 == variableId) {
            setBannerModel((sts.cloud.secure.view.group.list.GroupBannerModel) variable);
        }
        else if (11 == variableId) {
            setGroup((sts.cloud.secure.data.model.Group) variable);
        }
        else if (5 == variableId) {
            setViewModel((sts.cloud.secure.view.group.list.GroupsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(sts.cloud.secure.view.group.list.GroupsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setGroup(Group Group) {
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setBannerModel(sts.cloud.secure.view.group.list.GroupBannerModel BannerModel) {
        this.mBannerModel = BannerModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed together inside the lock, so a setter that runs
            // during the pass sets a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        sts.cloud.secure.view.group.list.GroupBannerModel bannerModel = mBannerModel;
        sts.cloud.secure.view.group.list.GroupBannerLevel bannerModelBannerLevel = null;
        sts.cloud.secure.data.model.Group group = mGroup;

        // Mask 0x9 is the banner bit 0x1 plus the full-rebind bit 0x8. For example, setBannerModel
        // alone leaves the flags at 0x1: 0x1 & 0x9 is nonzero, so the banner views update, while
        // 0x1 & 0xa is zero, so the group views are left alone.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null banner model leaves the level null, and both level adapters then receive
                // null.
                if (bannerModel != null) {
                    // read bannerModel.bannerLevel
                    bannerModelBannerLevel = bannerModel.getBannerLevel();
                }
        }
        java.lang.String groupDeviceCount = null;
        int androidxDatabindingViewDataBindingSafeUnboxGroupNullSafeIntGroupDeviceCount = 0;
        boolean groupJavaLangObjectNull = false;

        // Mask 0xa is the group bit 0x2 plus the full-rebind bit 0x8, so setGroup or invalidateAll
        // recomputes the null flag and the count text.
        if ((dirtyFlags & 0xaL) != 0) {



                // read (Group == null)
                groupJavaLangObjectNull = (group) == (null);


                // read (Group == null) ? 0 : Group.deviceCount
                androidxDatabindingViewDataBindingSafeUnboxGroupNullSafeIntGroupDeviceCount = ((group) == (null)) ? (0) : (group.getDeviceCount());
            // The count text is formatted from the group_list_device_count string with the int as
            // its argument. A group whose getDeviceCount returns 3 gives getString(..., 3), and a
            // null group gives getString(..., 0). The resource is looked up through mboundView3's
            // Resources.
            groupDeviceCount = mboundView3.getResources().getString(R.string.group_list_device_count, androidxDatabindingViewDataBindingSafeUnboxGroupNullSafeIntGroupDeviceCount);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // bannerText gets the whole banner model, while mboundView4 and mboundView5 get only
            // its level.
            sts.cloud.secure.view.group.BindingAdaptersKt.bindBannerModel(this.bannerText, bannerModel);
            sts.cloud.secure.view.group.BindingAdaptersKt.bindBannerBackground(this.mboundView4, bannerModelBannerLevel);
            sts.cloud.secure.view.group.BindingAdaptersKt.bindBannerLevel(this.mboundView5, bannerModelBannerLevel);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // groupJavaLangObjectNull is true only when the group is null.
            sts.cloud.secure.view.BindingAdaptersKt.setShimmerActive(this.mboundView0, groupJavaLangObjectNull);
            sts.cloud.secure.view.group.BindingAdaptersKt.bindGroupName(this.mboundView2, group);
            sts.cloud.secure.view.BindingAdaptersKt.setShimmerOverlay(this.mboundView2, groupJavaLangObjectNull);
            sts.cloud.secure.view.BindingAdaptersKt.setShimmerOverlay(this.mboundView3, groupJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, groupDeviceCount);
        }
        // The listener is attached only on a full rebind, so setting the group, banner model or
        // view model never reattaches it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        sts.cloud.secure.view.group.list.GroupsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Group
        Group group = mGroup;



        // Without a view model the tap does nothing. With one, the current group is passed to
        // selectGroup even when it is null, which is also when the shimmer is active.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            viewModel.selectGroup(group);
        }
    }
}
