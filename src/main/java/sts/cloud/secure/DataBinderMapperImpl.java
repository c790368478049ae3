/*
 * Maps Android layout resource ids to their data binding classes, and back. A static table turns
 * each of 39 R.layout ids into a local number from 1 to 39. getDataBinder looks a layout up in
 * that table, checks that the root view's tag names the same layout, and builds the matching
 * binding class. getLayoutId goes the other way, from a tag string to an R.layout id, by
 * reflection, and convertBrIdToString turns a numeric variable id into its name from a second
 * static table. Both tables are filled by static blocks when the class loads, so they are complete
 * before any method here runs.
 */
package sts.cloud.secure;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iotglobal.stssecure.R;

import java.util.ArrayList;
import java.util.List;

import sts.cloud.secure.databinding.ActivityMainBindingImpl;
import sts.cloud.secure.databinding.DialogTextInputBindingImpl;
import sts.cloud.secure.databinding.FragmentAddMemberBindingImpl;
import sts.cloud.secure.databinding.FragmentAssociationBindingImpl;
import sts.cloud.secure.databinding.FragmentConfigBindingImpl;
import sts.cloud.secure.databinding.FragmentConfigTrackerBindingImpl;
import sts.cloud.secure.databinding.FragmentCurrentLocationBindingImpl;
import sts.cloud.secure.databinding.FragmentDeviceHistoryBindingImpl;
import sts.cloud.secure.databinding.FragmentDeviceLocationBindingImpl;
import sts.cloud.secure.databinding.FragmentDeviceRegistrationBindingImpl;
import sts.cloud.secure.databinding.FragmentDeviceResetBindingImpl;
import sts.cloud.secure.databinding.FragmentDeviceSettingsBindingImpl;
import sts.cloud.secure.databinding.FragmentGroupDevicesBindingImpl;
import sts.cloud.secure.databinding.FragmentGroupSettingsBindingImpl;
import sts.cloud.secure.databinding.FragmentGroupsBindingImpl;
import sts.cloud.secure.databinding.FragmentLocationHistoryBindingImpl;
import sts.cloud.secure.databinding.FragmentLoginBindingImpl;
import sts.cloud.secure.databinding.FragmentMemberDetailBindingImpl;
import sts.cloud.secure.databinding.FragmentMembersBindingImpl;
import sts.cloud.secure.databinding.FragmentNamingBindingImpl;
import sts.cloud.secure.databinding.FragmentNotificationsBindingImpl;
import sts.cloud.secure.databinding.FragmentRegisterBindingImpl;
import sts.cloud.secure.databinding.FragmentResetPasswordBindingImpl;
import sts.cloud.secure.databinding.FragmentRoutineBindingImpl;
import sts.cloud.secure.databinding.FragmentRoutineSettingsBindingImpl;
import sts.cloud.secure.databinding.FragmentRoutinesBindingImpl;
import sts.cloud.secure.databinding.FragmentScheduleBindingImpl;
import sts.cloud.secure.databinding.FragmentSelectDeviceBindingImpl;
import sts.cloud.secure.databinding.ItemDeviceBindingImpl;
import sts.cloud.secure.databinding.ItemDeviceHistoryBindingImpl;
import sts.cloud.secure.databinding.ItemDeviceSelectionBindingImpl;
import sts.cloud.secure.databinding.ItemGroupBindingImpl;
import sts.cloud.secure.databinding.ItemLocationBindingImpl;
import sts.cloud.secure.databinding.ItemMembershipBindingImpl;
import sts.cloud.secure.databinding.ItemRoutineBindingImpl;
import sts.cloud.secure.databinding.ItemRoutineGroupBindingImpl;
import sts.cloud.secure.databinding.ItemTimePeriodBindingImpl;
import sts.cloud.secure.databinding.ViewMapInfoWindowBindingImpl;
import sts.cloud.secure.databinding.ViewRoutineTimePeriodBindingImpl;

/**
 * Extends DataBinderMapper and keeps no instance fields, so every instance answers the same way
 * from the shared static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers run from 1 to 39 with no gaps. They start at 1 because SparseIntArray.get
   * returns 0 for a missing key, which lets 0 mean "not one of these layouts" in getDataBinder. A
   * new layout needs an unused number here, a put in the static block below, a case in the switch
   * and an import of its binding class.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;
  private static final int LAYOUT_DIALOGTEXTINPUT = 2;
  private static final int LAYOUT_FRAGMENTADDMEMBER = 3;
  private static final int LAYOUT_FRAGMENTASSOCIATION = 4;
  private static final int LAYOUT_FRAGMENTCONFIG = 5;
  private static final int LAYOUT_FRAGMENTCONFIGTRACKER = 6;
  private static final int LAYOUT_FRAGMENTCURRENTLOCATION = 7;
  private static final int LAYOUT_FRAGMENTDEVICEHISTORY = 8;
  private static final int LAYOUT_FRAGMENTDEVICELOCATION = 9;
  private static final int LAYOUT_FRAGMENTDEVICEREGISTRATION = 10;
  private static final int LAYOUT_FRAGMENTDEVICERESET = 11;
  private static final int LAYOUT_FRAGMENTDEVICESETTINGS = 12;
  private static final int LAYOUT_FRAGMENTGROUPDEVICES = 13;
  private static final int LAYOUT_FRAGMENTGROUPSETTINGS = 14;
  private static final int LAYOUT_FRAGMENTGROUPS = 15;
  private static final int LAYOUT_FRAGMENTLOCATIONHISTORY = 16;
  private static final int LAYOUT_FRAGMENTLOGIN = 17;
  private static final int LAYOUT_FRAGMENTMEMBERDETAIL = 18;
  private static final int LAYOUT_FRAGMENTMEMBERS = 19;
  private static final int LAYOUT_FRAGMENTNAMING = 20;
  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 21;
  private static final int LAYOUT_FRAGMENTREGISTER = 22;
  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 23;
  private static final int LAYOUT_FRAGMENTROUTINE = 24;
  private static final int LAYOUT_FRAGMENTROUTINESETTINGS = 25;
  private static final int LAYOUT_FRAGMENTROUTINES = 26;
  private static final int LAYOUT_FRAGMENTSCHEDULE = 27;
  private static final int LAYOUT_FRAGMENTSELECTDEVICE = 28;
  private static final int LAYOUT_ITEMDEVICE = 29;
  private static final int LAYOUT_ITEMDEVICEHISTORY = 30;
  private static final int LAYOUT_ITEMDEVICESELECTION = 31;
  private static final int LAYOUT_ITEMGROUP = 32;
  private static final int LAYOUT_ITEMLOCATION = 33;
  private static final int LAYOUT_ITEMMEMBERSHIP = 34;
  private static final int LAYOUT_ITEMROUTINE = 35;
  private static final int LAYOUT_ITEMROUTINEGROUP = 36;
  private static final int LAYOUT_ITEMTIMEPERIOD = 37;
  private static final int LAYOUT_VIEWMAPINFOWINDOW = 38;
  private static final int LAYOUT_VIEWROUTINETIMEPERIOD = 39;

  /**
   * Keyed by R.layout resource id, with the local number above as the value. The initial capacity
   * of 39 matches the 39 puts in the static block, so the array never has to grow while the class
   * loads.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(39);

  static {
    // Each put pairs one layout resource with its local number. A layout left out here falls
    // through getDataBinder to null even if its case exists in the switch, because the switch is
    // only reached for values above 0.
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.dialog_text_input, LAYOUT_DIALOGTEXTINPUT);
    layoutIds.put(R.layout.fragment_add_member, LAYOUT_FRAGMENTADDMEMBER);
    layoutIds.put(R.layout.fragment_association, LAYOUT_FRAGMENTASSOCIATION);
    layoutIds.put(R.layout.fragment_config, LAYOUT_FRAGMENTCONFIG);
    layoutIds.put(R.layout.fragment_config_tracker, LAYOUT_FRAGMENTCONFIGTRACKER);
    layoutIds.put(R.layout.fragment_current_location, LAYOUT_FRAGMENTCURRENTLOCATION);
    layoutIds.put(R.layout.fragment_device_history, LAYOUT_FRAGMENTDEVICEHISTORY);
    layoutIds.put(R.layout.fragment_device_location, LAYOUT_FRAGMENTDEVICELOCATION);
    layoutIds.put(R.layout.fragment_device_registration, LAYOUT_FRAGMENTDEVICEREGISTRATION);
    layoutIds.put(R.layout.fragment_device_reset, LAYOUT_FRAGMENTDEVICERESET);
    layoutIds.put(R.layout.fragment_device_settings, LAYOUT_FRAGMENTDEVICESETTINGS);
    layoutIds.put(R.layout.fragment_group_devices, LAYOUT_FRAGMENTGROUPDEVICES);
    layoutIds.put(R.layout.fragment_group_settings, LAYOUT_FRAGMENTGROUPSETTINGS);
    layoutIds.put(R.layout.fragment_groups, LAYOUT_FRAGMENTGROUPS);
    layoutIds.put(R.layout.fragment_location_history, LAYOUT_FRAGMENTLOCATIONHISTORY);
    layoutIds.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutIds.put(R.layout.fragment_member_detail, LAYOUT_FRAGMENTMEMBERDETAIL);
    layoutIds.put(R.layout.fragment_members, LAYOUT_FRAGMENTMEMBERS);
    layoutIds.put(R.layout.fragment_naming, LAYOUT_FRAGMENTNAMING);
    layoutIds.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    layoutIds.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    layoutIds.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    layoutIds.put(R.layout.fragment_routine, LAYOUT_FRAGMENTROUTINE);
    layoutIds.put(R.layout.fragment_routine_settings, LAYOUT_FRAGMENTROUTINESETTINGS);
    layoutIds.put(R.layout.fragment_routines, LAYOUT_FRAGMENTROUTINES);
    layoutIds.put(R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
    layoutIds.put(R.layout.fragment_select_device, LAYOUT_FRAGMENTSELECTDEVICE);
    layoutIds.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    layoutIds.put(R.layout.item_device_history, LAYOUT_ITEMDEVICEHISTORY);
    layoutIds.put(R.layout.item_device_selection, LAYOUT_ITEMDEVICESELECTION);
    layoutIds.put(R.layout.item_group, LAYOUT_ITEMGROUP);
    layoutIds.put(R.layout.item_location, LAYOUT_ITEMLOCATION);
    layoutIds.put(R.layout.item_membership, LAYOUT_ITEMMEMBERSHIP);
    layoutIds.put(R.layout.item_routine, LAYOUT_ITEMROUTINE);
    layoutIds.put(R.layout.item_routine_group, LAYOUT_ITEMROUTINEGROUP);
    layoutIds.put(R.layout.item_time_period, LAYOUT_ITEMTIMEPERIOD);
    layoutIds.put(R.layout.view_map_info_window, LAYOUT_VIEWMAPINFOWINDOW);
    layoutIds.put(R.layout.view_routine_time_period, LAYOUT_VIEWROUTINETIMEPERIOD);
  }

  /**
   * Builds the binding for a single inflated root view. The layout id picks a case, and the view's
   * tag must then equal exactly "layout/<name>_0" for that same layout. For example,
   * R.layout.item_group maps to 32, and a tag of "layout/item_group_0" yields a new
   * ItemGroupBindingImpl over the given component and view. A layout id not in the table returns
   * null without reading the tag. A known layout with no tag throws RuntimeException, and one with
   * any other tag throws IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put in the static block comes back as 0, which the check below treats
    // as a layout not handled here.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of other layouts may carry any tag or
      // none.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag could match none of the tag literals below, so
        // it fails here, with a message that does not name the layout.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch, and none is reached. layoutIds only holds the values 1 to 39,
      // each with its own case, and every case either returns or throws. So the final return null
      // runs only when the lookup gave 0.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // equals is called on the string literal, so the Object tag needs no cast. A tag that is
          // not a String simply fails the match and leads to the throw below.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // A tag for a different layout lands here: for example, "layout/item_group_0" passed
          // with R.layout.activity_main is rejected rather than used to build the binding that the
          // tag names.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTEXTINPUT: {
          if ("layout/dialog_text_input_0".equals(tag)) {
            return new DialogTextInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_text_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDMEMBER: {
          if ("layout/fragment_add_member_0".equals(tag)) {
            return new FragmentAddMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_member is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSOCIATION: {
          if ("layout/fragment_association_0".equals(tag)) {
            return new FragmentAssociationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_association is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIG: {
          if ("layout/fragment_config_0".equals(tag)) {
            return new FragmentConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_config is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGTRACKER: {
          if ("layout/fragment_config_tracker_0".equals(tag)) {
            return new FragmentConfigTrackerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_config_tracker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCURRENTLOCATION: {
          if ("layout/fragment_current_location_0".equals(tag)) {
            return new FragmentCurrentLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_current_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEHISTORY: {
          if ("layout/fragment_device_history_0".equals(tag)) {
            return new FragmentDeviceHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICELOCATION: {
          if ("layout/fragment_device_location_0".equals(tag)) {
            return new FragmentDeviceLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEREGISTRATION: {
          if ("layout/fragment_device_registration_0".equals(tag)) {
            return new FragmentDeviceRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICERESET: {
          if ("layout/fragment_device_reset_0".equals(tag)) {
            return new FragmentDeviceResetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICESETTINGS: {
          if ("layout/fragment_device_settings_0".equals(tag)) {
            return new FragmentDeviceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPDEVICES: {
          if ("layout/fragment_group_devices_0".equals(tag)) {
            return new FragmentGroupDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPSETTINGS: {
          if ("layout/fragment_group_settings_0".equals(tag)) {
            return new FragmentGroupSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPS: {
          if ("layout/fragment_groups_0".equals(tag)) {
            return new FragmentGroupsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_groups is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATIONHISTORY: {
          if ("layout/fragment_location_history_0".equals(tag)) {
            return new FragmentLocationHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location_history is invalid. Received: " + tag);
        }
        // The cases differ only in their constant, tag literal and binding class. The literal and
        // the error text must name the same layout as the put that maps to this constant, or a
        // correctly tagged view would be rejected.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERDETAIL: {
          if ("layout/fragment_member_detail_0".equals(tag)) {
            return new FragmentMemberDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERS: {
          if ("layout/fragment_members_0".equals(tag)) {
            return new FragmentMembersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_members is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAMING: {
          if ("layout/fragment_naming_0".equals(tag)) {
            return new FragmentNamingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_naming is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASSWORD: {
          if ("layout/fragment_reset_password_0".equals(tag)) {
            return new FragmentResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTINE: {
          if ("layout/fragment_routine_0".equals(tag)) {
            return new FragmentRoutineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_routine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTINESETTINGS: {
          if ("layout/fragment_routine_settings_0".equals(tag)) {
            return new FragmentRoutineSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_routine_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTINES: {
          if ("layout/fragment_routines_0".equals(tag)) {
            return new FragmentRoutinesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_routines is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULE: {
          if ("layout/fragment_schedule_0".equals(tag)) {
            return new FragmentScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTDEVICE: {
          if ("layout/fragment_select_device_0".equals(tag)) {
            return new FragmentSelectDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICE: {
          if ("layout/item_device_0".equals(tag)) {
            return new ItemDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEHISTORY: {
          if ("layout/item_device_history_0".equals(tag)) {
            return new ItemDeviceHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICESELECTION: {
          if ("layout/item_device_selection_0".equals(tag)) {
            return new ItemDeviceSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUP: {
          if ("layout/item_group_0".equals(tag)) {
            return new ItemGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCATION: {
          if ("layout/item_location_0".equals(tag)) {
            return new ItemLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERSHIP: {
          if ("layout/item_membership_0".equals(tag)) {
            return new ItemMembershipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_membership is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROUTINE: {
          if ("layout/item_routine_0".equals(tag)) {
            return new ItemRoutineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_routine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROUTINEGROUP: {
          if ("layout/item_routine_group_0".equals(tag)) {
            return new ItemRoutineGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_routine_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMEPERIOD: {
          if ("layout/item_time_period_0".equals(tag)) {
            return new ItemTimePeriodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_time_period is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAPINFOWINDOW: {
          if ("layout/view_map_info_window_0".equals(tag)) {
            return new ViewMapInfoWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_map_info_window is invalid. Received: " + tag);
        }
        // The last of the 39 cases. A new layout follows the same shape, with its own constant,
        // tag literal and binding class.
        case  LAYOUT_VIEWROUTINETIMEPERIOD: {
          if ("layout/view_routine_time_period_0".equals(tag)) {
            return new ViewRoutineTimePeriodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_routine_time_period is invalid. Received: " + tag);
        }
      }
    }
    // Null here means the layout is not one of the 39 in the table. The exceptions above mean
    // something else: the layout is known, but its view is not tagged for it.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table lookup, so views[0] below is only read
    // when the array holds at least one view.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Tags have the form "layout/<name>_0"; the id is that of R.layout.<name>, or 0 for any other
   * tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag, or one without the "layout/" prefix or the "_0" suffix, returns 0 before any
    // reflection; for instance, "layout/item_group_1" fails the suffix test. "layout/" ends in a
    // slash and the suffix starts with an underscore, so the two cannot overlap. Any tag passing
    // both tests is therefore at least 9 characters long, and the substring below never gets a
    // start past its end.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // The substring drops 7 characters at the front and 2 at the end, so "layout/item_group_0"
      // gives "item_group". getField finds the public static field of that name on R.layout, and
      // getInt(null) works because the field is static. The result is not checked against
      // layoutIds, so any layout in R.layout can be returned, including ones getDataBinder answers
      // with null.
      return R.layout.class.getField(tag.substring("layout/".length(), tag.length() - 2)).getInt(null);
    } catch (ReflectiveOperationException e) {
      // A name with no matching field, such as the empty name from "layout/_0", makes getField
      // throw NoSuchFieldException, a ReflectiveOperationException. That case returns 0, the same
      // as a malformed tag.
      return 0;
    }
  }

  /**
   * The binding classes use these variable ids as plain numbers; 5 is viewModel, and textInput in
   * the dialog layout.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key with no entry, so an id outside the table, such as 4
    // or 12, yields null rather than a name.
    return BR_NAMES.get(localId);
  }

  /**
   * Declared below convertBrIdToString, but static fields and blocks are set up in source order
   * when the class loads, before any method can run, so this table is full by the time it is read.
   * Key 4 is skipped, so the ids are not contiguous.
   */
  private static final SparseArray<String> BR_NAMES = new SparseArray<String>();

  static {
    // BR_NAMES is private and read only by convertBrIdToString, so editing a pair here changes
    // only the name that method returns for that id.
    BR_NAMES.put(0, "_all");
    BR_NAMES.put(1, "deviceType");
    BR_NAMES.put(2, "schedule");
    BR_NAMES.put(3, "history");
    BR_NAMES.put(5, "viewModel");
    BR_NAMES.put(6, "bannerModel");
    BR_NAMES.put(7, "location");
    BR_NAMES.put(8, "membership");
    BR_NAMES.put(9, "device");
    BR_NAMES.put(10, "calendarDay");
    BR_NAMES.put(11, "group");
  }

  /**
   * Each call makes a fresh one-element list holding a new instance of the base-adapters mapper
   * from the data binding library. No list or mapper is shared between calls, and the capacity of
   * 1 fits that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
