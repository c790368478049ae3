/*
 * Declares 556 int constants in one final class, each with a distinct value, rising by one down
 * the list from 2131361792 to 2131362347. The class has no behaviour and no mutable state. Every
 * field is static final with a literal initializer, so each is a compile-time constant that the
 * Java compiler copies into any class that reads it. Code compiled against an older value keeps
 * that old number until it is recompiled. The names are listed in character-code order, so a value
 * reflects only its place in the list and carries no arithmetic meaning of its own.
 */
package sts.cloud.secure;

/**
 * The class declares no constructor, so Java supplies a public no-argument one, but an instance
 * would hold nothing because every member is static. Being final, the class cannot be subclassed,
 * so no subclass can shadow one of these names with a field of a different value.
 */
public final class R$id {
    /**
     * The all-uppercase names come first and get the lowest numbers because 'A' to 'Z' (codes 65
     * to 90) sort before any lowercase letter (from 97). ALT is the base value 2131361792, and SYM
     * is that base plus 7, which is 2131361799.
     */
    public static final int ALT = 2131361792;
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int CTRL = 2131361795;
    public static final int FUNCTION = 2131361796;
    public static final int META = 2131361797;
    public static final int SHIFT = 2131361798;
    public static final int SYM = 2131361799;
    public static final int TOP_END = 2131361800;
    public static final int TOP_START = 2131361801;
    /**
     * Because these are constant expressions, they can serve as case labels in a switch. Two of
     * them can never clash in the same switch, because no two fields here share a value.
     */
    public static final int accessibility_action_clickable_span = 2131361802;
    /**
     * The suffix number is not an offset from the _0 entry. Text order puts _10 to _19 between _1
     * and _2. So _1 is 2131361804, _10 is 2131361805, and _2 is 2131361815, not the 2131361805
     * that adding 2 to _0 would give. Look an entry up by name and never by adding a suffix to a
     * base value.
     */
    public static final int accessibility_custom_action_0 = 2131361803;
    public static final int accessibility_custom_action_1 = 2131361804;
    public static final int accessibility_custom_action_10 = 2131361805;
    public static final int accessibility_custom_action_11 = 2131361806;
    public static final int accessibility_custom_action_12 = 2131361807;
    public static final int accessibility_custom_action_13 = 2131361808;
    public static final int accessibility_custom_action_14 = 2131361809;
    public static final int accessibility_custom_action_15 = 2131361810;
    public static final int accessibility_custom_action_16 = 2131361811;
    public static final int accessibility_custom_action_17 = 2131361812;
    public static final int accessibility_custom_action_18 = 2131361813;
    public static final int accessibility_custom_action_19 = 2131361814;
    public static final int accessibility_custom_action_2 = 2131361815;
    public static final int accessibility_custom_action_20 = 2131361816;
    public static final int accessibility_custom_action_21 = 2131361817;
    public static final int accessibility_custom_action_22 = 2131361818;
    public static final int accessibility_custom_action_23 = 2131361819;
    public static final int accessibility_custom_action_24 = 2131361820;
    public static final int accessibility_custom_action_25 = 2131361821;
    public static final int accessibility_custom_action_26 = 2131361822;
    public static final int accessibility_custom_action_27 = 2131361823;
    public static final int accessibility_custom_action_28 = 2131361824;
    public static final int accessibility_custom_action_29 = 2131361825;
    /**
     * _3 is 2131361826, eleven above _2, because _30 and _31 sort between them. The gap between
     * neighbouring single-digit suffixes changes wherever two-digit suffixes fall in between.
     */
    public static final int accessibility_custom_action_3 = 2131361826;
    public static final int accessibility_custom_action_30 = 2131361827;
    public static final int accessibility_custom_action_31 = 2131361828;
    public static final int accessibility_custom_action_4 = 2131361829;
    public static final int accessibility_custom_action_5 = 2131361830;
    public static final int accessibility_custom_action_6 = 2131361831;
    public static final int accessibility_custom_action_7 = 2131361832;
    public static final int accessibility_custom_action_8 = 2131361833;
    public static final int accessibility_custom_action_9 = 2131361834;
    public static final int account_name = 2131361835;
    public static final int accounts_loading = 2131361836;
    /**
     * action0 sorts before every action_ name because '0' (code 48) comes before '_' (code 95).
     * That puts action0 at 2131361837 and action_association_fragment_to_naming_fragment at
     * 2131361838.
     */
    public static final int action0 = 2131361837;
    /**
     * A name of the form action_X_to_Y is a plain int like the rest. No number here ties it to the
     * entries named X or Y. For example, this entry is 2131361838 while naming_fragment is
     * 2131362135, and no fixed offset separates them.
     */
    public static final int action_association_fragment_to_naming_fragment = 2131361838;
    public static final int action_bar = 2131361839;
    public static final int action_bar_activity_content = 2131361840;
    public static final int action_bar_container = 2131361841;
    public static final int action_bar_root = 2131361842;
    public static final int action_bar_spinner = 2131361843;
    public static final int action_bar_subtitle = 2131361844;
    public static final int action_bar_title = 2131361845;
    /**
     * An entry whose source and target parts match is still its own value. Here that is
     * 2131361846, while config_fragment is 2131361956, so the two cannot stand in for each other.
     */
    public static final int action_config_fragment_to_config_fragment = 2131361846;
    public static final int action_config_tracker_fragment_to_config_tracker_fragment = 2131361847;
    public static final int action_container = 2131361848;
    public static final int action_context_bar = 2131361849;
    public static final int action_device_association_fragment_to_naming_fragment = 2131361850;
    public static final int action_device_history_fragment_to_device_settings_fragment = 2131361851;
    public static final int action_device_location_fragment_to_device_settings_fragment = 2131361852;
    public static final int action_device_selection_fragment_to_device_registration_fragment = 2131361853;
    public static final int action_device_settings_fragment_to_config_fragment = 2131361854;
    public static final int action_device_settings_fragment_to_config_tracker_fragment = 2131361855;
    public static final int action_device_settings_fragment_to_device_reset_fragment = 2131361856;
    public static final int action_device_settings_fragment_to_naming_fragment = 2131361857;
    public static final int action_divider = 2131361858;
    public static final int action_done = 2131361859;
    public static final int action_group_devices_fragment_to_device_history_fragment = 2131361860;
    public static final int action_group_devices_fragment_to_device_location_fragment = 2131361861;
    public static final int action_group_devices_fragment_to_group_settings_fragment = 2131361862;
    public static final int action_group_settings_fragment_to_naming_fragment = 2131361863;
    public static final int action_groups_fragment_to_device_selection_fragment = 2131361864;
    public static final int action_groups_fragment_to_group_devices_fragment = 2131361865;
    public static final int action_help = 2131361866;
    public static final int action_image = 2131361867;
    public static final int action_login_fragment_to_register_fragment = 2131361868;
    public static final int action_login_fragment_to_reset_password_fragment = 2131361869;
    public static final int action_logout = 2131361870;
    /**
     * Entries that share the main_nav_ prefix sit next to each other only because the sort groups
     * them. main_nav itself is far off at 2131362092, because "main_nav" sorts after
     * "login_fragment" and not among the action_ names.
     */
    public static final int action_main_nav_back_to_sign_in = 2131361871;
    public static final int action_main_nav_to_config = 2131361872;
    public static final int action_main_nav_to_config_tracker = 2131361873;
    public static final int action_main_nav_to_groups_fragment = 2131361874;
    public static final int action_main_nav_to_members_fragment = 2131361875;
    public static final int action_main_nav_to_notifications_fragment = 2131361876;
    public static final int action_main_nav_to_routines_fragment = 2131361877;
    public static final int action_members_fragment_to_add_member_fragment = 2131361878;
    public static final int action_members_fragment_to_member_detail_fragment = 2131361879;
    public static final int action_menu_divider = 2131361880;
    public static final int action_menu_presenter = 2131361881;
    public static final int action_mode_bar = 2131361882;
    public static final int action_mode_bar_stub = 2131361883;
    public static final int action_mode_close_button = 2131361884;
    public static final int action_naming_fragment_to_association_fragment = 2131361885;
    public static final int action_naming_fragment_to_routine_fragment = 2131361886;
    public static final int action_routine_fragment_to_schedule_fragment = 2131361887;
    public static final int action_routines_fragment_to_naming_fragment = 2131361888;
    public static final int action_routines_fragment_to_routine_fragment = 2131361889;
    public static final int action_routines_fragment_to_routine_settings_fragment = 2131361890;
    public static final int action_skip = 2131361891;
    public static final int action_status = 2131361892;
    public static final int action_text = 2131361893;
    public static final int actions = 2131361894;
    public static final int activity_chooser_view_content = 2131361895;
    public static final int add = 2131361896;
    public static final int add_button = 2131361897;
    public static final int add_member_fab = 2131361898;
    public static final int add_member_fragment = 2131361899;
    public static final int address = 2131361900;
    public static final int adjust_height = 2131361901;
    public static final int adjust_width = 2131361902;
    /**
     * CamelCase names interleave with underscore names by code point, not by word. alertTitle
     * (2131361903) comes before alert_banner_container (2131361904) because 'T' (84) is lower than
     * '_' (95).
     */
    public static final int alertTitle = 2131361903;
    public static final int alert_banner_container = 2131361904;
    public static final int alert_header = 2131361905;
    public static final int alert_text = 2131361906;
    public static final int alert_time = 2131361907;
    public static final int all = 2131361908;
    public static final int all_day_switch = 2131361909;
    public static final int always = 2131361910;
    public static final int appbar = 2131361911;
    public static final int assign_routine = 2131361912;
    public static final int assigned_title = 2131361913;
    public static final int association_fragment = 2131361914;
    public static final int async = 2131361915;
    public static final int attention_time = 2131361916;
    public static final int auto = 2131361917;
    public static final int barrier = 2131361918;
    public static final int baseline = 2131361919;
    public static final int beginning = 2131361920;
    public static final int blocking = 2131361921;
    public static final int bottom = 2131361922;
    public static final int bottom_to_top = 2131361923;
    public static final int btn_container = 2131361924;
    public static final int btn_exit = 2131361925;
    public static final int btn_next = 2131361926;
    public static final int button = 2131361927;
    public static final int buttonPanel = 2131361928;
    public static final int cancel_action = 2131361929;
    public static final int cancel_button = 2131361930;
    public static final int cell_schedule = 2131361931;
    public static final int center = 2131361932;
    public static final int center_horizontal = 2131361933;
    public static final int center_vertical = 2131361934;
    public static final int chains = 2131361935;
    /**
     * checkEmailTitle (2131361936) comes before checkbox (2131361937) because uppercase 'E' (69)
     * sorts before lowercase 'b' (98). Casing changes where an entry lands.
     */
    public static final int checkEmailTitle = 2131361936;
    public static final int checkbox = 2131361937;
    public static final int checked = 2131361938;
    public static final int chip = 2131361939;
    public static final int chip1 = 2131361940;
    public static final int chip2 = 2131361941;
    public static final int chip3 = 2131361942;
    public static final int chip_group = 2131361943;
    public static final int choose_all_day = 2131361944;
    public static final int choose_from = 2131361945;
    public static final int choose_to = 2131361946;
    public static final int chronometer = 2131361947;
    public static final int clear_text = 2131361948;
    public static final int clip_horizontal = 2131361949;
    public static final int clip_vertical = 2131361950;
    public static final int clock_1 = 2131361951;
    public static final int clock_2 = 2131361952;
    public static final int collapseActionView = 2131361953;
    public static final int column = 2131361954;
    public static final int column_reverse = 2131361955;
    public static final int config_fragment = 2131361956;
    public static final int config_tracker_fragment = 2131361957;
    public static final int confirm_button = 2131361958;
    public static final int contact_support = 2131361959;
    public static final int container = 2131361960;
    public static final int content = 2131361961;
    public static final int contentPanel = 2131361962;
    public static final int coordinator = 2131361963;
    public static final int current_state = 2131361964;
    public static final int custom = 2131361965;
    public static final int customPanel = 2131361966;
    public static final int cut = 2131361967;
    public static final int dark = 2131361968;
    public static final int dataBinding = 2131361969;
    public static final int date_picker_actions = 2131361970;
    /**
     * With only single-digit suffixes, the text order matches the numeric order, so dayN equals
     * day1 plus N minus 1. For day5 that is 2131361971 + 4 = 2131361975. day_label follows at
     * 2131361978 because '_' sorts after the digits. This arithmetic holds only while no two-digit
     * suffix exists.
     */
    public static final int day1 = 2131361971;
    public static final int day2 = 2131361972;
    public static final int day3 = 2131361973;
    public static final int day4 = 2131361974;
    public static final int day5 = 2131361975;
    public static final int day6 = 2131361976;
    public static final int day7 = 2131361977;
    public static final int day_label = 2131361978;
    public static final int decor_content_parent = 2131361979;
    public static final int default_activity_button = 2131361980;
    public static final int delete_button = 2131361981;
    public static final int design_bottom_sheet = 2131361982;
    public static final int design_menu_item_action_area = 2131361983;
    public static final int design_menu_item_action_area_stub = 2131361984;
    public static final int design_menu_item_text = 2131361985;
    public static final int design_navigation_view = 2131361986;
    public static final int detail_name = 2131361987;
    public static final int device_content = 2131361988;
    public static final int device_history_fragment = 2131361989;
    public static final int device_history_title = 2131361990;
    public static final int device_image = 2131361991;
    public static final int device_list = 2131361992;
    public static final int device_location_fragment = 2131361993;
    public static final int device_name = 2131361994;
    public static final int device_registration_fragment = 2131361995;
    public static final int device_reset_fragment = 2131361996;
    public static final int device_selection_fragment = 2131361997;
    public static final int device_settings_fragment = 2131361998;
    public static final int device_type_list = 2131361999;
    /**
     * dialog_button holds 2131362000, which is 208 above the first entry. Its place in the sorted
     * list is the only reason for that number.
     */
    public static final int dialog_button = 2131362000;
    public static final int dialog_input = 2131362001;
    public static final int dimensions = 2131362002;
    public static final int direct = 2131362003;
    public static final int disableHome = 2131362004;
    public static final int disclaimer = 2131362005;
    public static final int dismiss_button = 2131362006;
    public static final int drawer_layout = 2131362007;
    public static final int dropdown_menu = 2131362008;
    public static final int edit_query = 2131362009;
    public static final int edit_routine_time_arrow = 2131362010;
    public static final int edit_routine_title = 2131362011;
    public static final int email_container = 2131362012;
    public static final int email_input = 2131362013;
    public static final int end = 2131362014;
    public static final int end_padder = 2131362015;
    public static final int enterAlways = 2131362016;
    public static final int enterAlwaysCollapsed = 2131362017;
    public static final int error_message = 2131362018;
    public static final int event_type_label = 2131362019;
    public static final int exitUntilCollapsed = 2131362020;
    public static final int expand_activities_button = 2131362021;
    public static final int expanded_menu = 2131362022;
    public static final int fade = 2131362023;
    public static final int fill = 2131362024;
    public static final int fill_horizontal = 2131362025;
    public static final int fill_vertical = 2131362026;
    public static final int filled = 2131362027;
    public static final int fitToContents = 2131362028;
    public static final int fixed = 2131362029;
    public static final int flex_end = 2131362030;
    public static final int flex_start = 2131362031;
    public static final int footer = 2131362032;
    public static final int forever = 2131362033;
    public static final int fragment_container_view_tag = 2131362034;
    public static final int ghost_view = 2131362035;
    public static final int ghost_view_holder = 2131362036;
    public static final int gone = 2131362037;
    public static final int group_devices_fragment = 2131362038;
    public static final int group_divider = 2131362039;
    public static final int group_error_text = 2131362040;
    public static final int group_list = 2131362041;
    public static final int group_list_fab = 2131362042;
    public static final int group_name = 2131362043;
    public static final int group_name_content = 2131362044;
    public static final int group_name_title = 2131362045;
    public static final int group_settings_fragment = 2131362046;
    public static final int group_settings_nav_option = 2131362047;
    /**
     * groups (2131362048) sorts after every group_ entry, because '_' (95) is lower than 's'
     * (115). It also sorts before groups_fragment (2131362049), because a name that is a prefix of
     * another comes first.
     */
    public static final int groups = 2131362048;
    public static final int groups_fragment = 2131362049;
    public static final int header = 2131362050;
    public static final int header_image = 2131362051;
    public static final int header_text = 2131362052;
    /**
     * The seven heartbeat_ entries run from 2131362053 to 2131362059. Within them,
     * heartbeat_text_1 to heartbeat_text_3 are the consecutive values 2131362057 to 2131362059.
     */
    public static final int heartbeat_btn_container = 2131362053;
    public static final int heartbeat_btn_next = 2131362054;
    public static final int heartbeat_header = 2131362055;
    public static final int heartbeat_picker = 2131362056;
    public static final int heartbeat_text_1 = 2131362057;
    public static final int heartbeat_text_2 = 2131362058;
    public static final int heartbeat_text_3 = 2131362059;
    public static final int hideable = 2131362060;
    public static final int history_list = 2131362061;
    public static final int home = 2131362062;
    public static final int homeAsUp = 2131362063;
    public static final int hybrid = 2131362064;
    public static final int icon = 2131362065;
    public static final int icon_group = 2131362066;
    public static final int icon_only = 2131362067;
    public static final int ifRoom = 2131362068;
    public static final int image = 2131362069;
    public static final int imageView = 2131362070;
    public static final int info = 2131362071;
    public static final int invisible = 2131362072;
    public static final int italic = 2131362073;
    public static final int item_touch_helper_previous_elevation = 2131362074;
    public static final int labeled = 2131362075;
    public static final int largeLabel = 2131362076;
    public static final int left = 2131362077;
    public static final int left_to_right = 2131362078;
    public static final int light = 2131362079;
    /**
     * The suffix digit does not give spacing. line3 (2131362081) is only one above line1
     * (2131362080), because nothing sorts between them.
     */
    public static final int line1 = 2131362080;
    public static final int line3 = 2131362081;
    public static final int linear = 2131362082;
    public static final int list = 2131362083;
    public static final int listMode = 2131362084;
    public static final int list_item = 2131362085;
    public static final int location_container = 2131362086;
    public static final int location_history_list = 2131362087;
    public static final int location_pager = 2131362088;
    public static final int location_tab = 2131362089;
    public static final int location_text = 2131362090;
    public static final int login_fragment = 2131362091;
    public static final int main_nav = 2131362092;
    public static final int map_prompt = 2131362093;
    public static final int map_view = 2131362094;
    public static final int masked = 2131362095;
    public static final int media_actions = 2131362096;
    public static final int member_detail_fragment = 2131362097;
    public static final int member_info = 2131362098;
    public static final int member_list = 2131362099;
    public static final int member_name = 2131362100;
    public static final int members_content = 2131362101;
    public static final int members_fragment = 2131362102;
    public static final int message = 2131362103;
    public static final int middle = 2131362104;
    public static final int mini = 2131362105;
    public static final int month_grid = 2131362106;
    public static final int month_navigation_bar = 2131362107;
    public static final int month_navigation_fragment_toggle = 2131362108;
    public static final int month_navigation_next = 2131362109;
    public static final int month_navigation_previous = 2131362110;
    public static final int month_title = 2131362111;
    /**
     * The twenty mtrl_ entries fill the block from 2131362112 to 2131362131 only because their
     * names share that prefix.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131362112;
    public static final int mtrl_calendar_days_of_week = 2131362113;
    public static final int mtrl_calendar_frame = 2131362114;
    public static final int mtrl_calendar_main_pane = 2131362115;
    public static final int mtrl_calendar_months = 2131362116;
    public static final int mtrl_calendar_selection_frame = 2131362117;
    public static final int mtrl_calendar_text_input_frame = 2131362118;
    public static final int mtrl_calendar_year_selector_frame = 2131362119;
    public static final int mtrl_card_checked_layer_id = 2131362120;
    public static final int mtrl_child_content_container = 2131362121;
    public static final int mtrl_internal_children_alpha_tag = 2131362122;
    public static final int mtrl_picker_fullscreen = 2131362123;
    public static final int mtrl_picker_header = 2131362124;
    public static final int mtrl_picker_header_selection_text = 2131362125;
    public static final int mtrl_picker_header_title_and_selection = 2131362126;
    public static final int mtrl_picker_header_toggle = 2131362127;
    public static final int mtrl_picker_text_input_date = 2131362128;
    public static final int mtrl_picker_text_input_range_end = 2131362129;
    public static final int mtrl_picker_text_input_range_start = 2131362130;
    public static final int mtrl_picker_title_text = 2131362131;
    public static final int multiply = 2131362132;
    public static final int name_container = 2131362133;
    public static final int name_input = 2131362134;
    public static final int naming_fragment = 2131362135;
    public static final int naming_input = 2131362136;
    public static final int naming_submit = 2131362137;
    public static final int nav_controller_view_tag = 2131362138;
    public static final int nav_fragment = 2131362139;
    public static final int nav_logo = 2131362140;
    public static final int navigation_header_container = 2131362141;
    public static final int navigation_view = 2131362142;
    public static final int never = 2131362143;
    public static final int noScroll = 2131362144;
    public static final int none = 2131362145;
    public static final int normal = 2131362146;
    public static final int note = 2131362147;
    public static final int notification_background = 2131362148;
    public static final int notification_main_column = 2131362149;
    public static final int notification_main_column_container = 2131362150;
    public static final int notifications_fragment = 2131362151;
    public static final int nowrap = 2131362152;
    /**
     * number_N equals 2131362152 plus N for N from 1 to 5; for example, number_4 is 2131362156.
     * This works only because each suffix is a single digit.
     */
    public static final int number_1 = 2131362153;
    public static final int number_2 = 2131362154;
    public static final int number_3 = 2131362155;
    public static final int number_4 = 2131362156;
    public static final int number_5 = 2131362157;
    /**
     * off (2131362158) comes before on (2131362159) because 'f' (102) is lower than 'n' (110).
     * Longer names that start with "on" follow from 2131362160.
     */
    public static final int off = 2131362158;
    public static final int on = 2131362159;
    /**
     * Despite names that read like listener or callback types, this entry, onDateChanged and
     * textWatcher are ints like every other field here. None of them holds an object or a
     * reference.
     */
    public static final int onAttachStateChangeListener = 2131362160;
    public static final int onDateChanged = 2131362161;
    public static final int options_container = 2131362162;
    public static final int outline = 2131362163;
    public static final int packed = 2131362164;
    public static final int parallax = 2131362165;
    public static final int parent = 2131362166;
    public static final int parentPanel = 2131362167;
    public static final int parent_matrix = 2131362168;
    public static final int password_container = 2131362169;
    public static final int password_input = 2131362170;
    public static final int password_toggle = 2131362171;
    public static final int peekHeight = 2131362172;
    public static final int percent = 2131362173;
    public static final int pin = 2131362174;
    public static final int progress_circular = 2131362175;
    public static final int progress_horizontal = 2131362176;
    public static final int progress_space = 2131362177;
    public static final int radial = 2131362178;
    public static final int radio = 2131362179;
    public static final int refresh_container = 2131362180;
    public static final int register_button = 2131362181;
    public static final int register_fragment = 2131362182;
    public static final int register_text = 2131362183;
    public static final int remove = 2131362184;
    public static final int rename_group = 2131362185;
    public static final int rename_routine = 2131362186;
    public static final int resend_button = 2131362187;
    public static final int reset_password_fragment = 2131362188;
    public static final int reset_password_text = 2131362189;
    public static final int restart = 2131362190;
    public static final int reverse = 2131362191;
    public static final int right = 2131362192;
    public static final int right_icon = 2131362193;
    public static final int right_side = 2131362194;
    public static final int right_to_left = 2131362195;
    public static final int role = 2131362196;
    public static final int rootScrollView = 2131362197;
    public static final int rounded = 2131362198;
    public static final int routine_assign_content = 2131362199;
    public static final int routine_container = 2131362200;
    public static final int routine_fab = 2131362201;
    public static final int routine_fragment = 2131362202;
    public static final int routine_list = 2131362203;
    public static final int routine_name_title = 2131362204;
    public static final int routine_settings_arrow = 2131362205;
    public static final int routine_settings_fragment = 2131362206;
    public static final int routine_title = 2131362207;
    public static final int routines_container = 2131362208;
    public static final int routines_error_text = 2131362209;
    public static final int routines_fab = 2131362210;
    public static final int routines_fragment = 2131362211;
    public static final int row = 2131362212;
    public static final int row_reverse = 2131362213;
    /**
     * The nine safe_zone_ entries span 2131362214 to 2131362222. They include alert and alert_text
     * ahead of the btn_, header, picker and text_ entries, which appear in the same order as in
     * the heartbeat_ group.
     */
    public static final int safe_zone_alert = 2131362214;
    public static final int safe_zone_alert_text = 2131362215;
    public static final int safe_zone_btn_container = 2131362216;
    public static final int safe_zone_btn_next = 2131362217;
    public static final int safe_zone_header = 2131362218;
    public static final int safe_zone_picker = 2131362219;
    public static final int safe_zone_text_1 = 2131362220;
    public static final int safe_zone_text_2 = 2131362221;
    public static final int safe_zone_text_3 = 2131362222;
    public static final int satellite = 2131362223;
    public static final int save_non_transition_alpha = 2131362224;
    public static final int save_overlay_view = 2131362225;
    public static final int scale = 2131362226;
    public static final int schedule_fragment = 2131362227;
    public static final int screen = 2131362228;
    public static final int scroll = 2131362229;
    public static final int scrollIndicatorDown = 2131362230;
    public static final int scrollIndicatorUp = 2131362231;
    public static final int scrollView = 2131362232;
    public static final int scrollable = 2131362233;
    /**
     * The ten search_ entries run from 2131362234 to 2131362243. searching comes next at
     * 2131362244, because "search_" sorts before "searchi", '_' (95) being lower than 'i' (105).
     */
    public static final int search_badge = 2131362234;
    public static final int search_bar = 2131362235;
    public static final int search_button = 2131362236;
    public static final int search_close_btn = 2131362237;
    public static final int search_edit_frame = 2131362238;
    public static final int search_go_btn = 2131362239;
    public static final int search_mag_icon = 2131362240;
    public static final int search_plate = 2131362241;
    public static final int search_src_text = 2131362242;
    public static final int search_voice_btn = 2131362243;
    public static final int searching = 2131362244;
    public static final int searching_container = 2131362245;
    public static final int searching_spinner = 2131362246;
    public static final int searching_text = 2131362247;
    public static final int select_device = 2131362248;
    public static final int select_dialog_listview = 2131362249;
    public static final int selected = 2131362250;
    public static final int serial_input = 2131362251;
    public static final int shortcut = 2131362252;
    public static final int showCustom = 2131362253;
    public static final int showHome = 2131362254;
    public static final int showTitle = 2131362255;
    public static final int skipCollapsed = 2131362256;
    public static final int slide = 2131362257;
    public static final int smallLabel = 2131362258;
    public static final int snackbar_action = 2131362259;
    public static final int snackbar_text = 2131362260;
    public static final int snap = 2131362261;
    public static final int snapMargins = 2131362262;
    public static final int space_around = 2131362263;
    public static final int space_between = 2131362264;
    public static final int spacer = 2131362265;
    public static final int split_action_bar = 2131362266;
    public static final int spread = 2131362267;
    public static final int spread_inside = 2131362268;
    public static final int src_atop = 2131362269;
    public static final int src_in = 2131362270;
    public static final int src_over = 2131362271;
    public static final int standard = 2131362272;
    public static final int start = 2131362273;
    public static final int status_bar_latest_event_content = 2131362274;
    public static final int stretch = 2131362275;
    public static final int submenuarrow = 2131362276;
    public static final int submit_area = 2131362277;
    public static final int tabMode = 2131362278;
    /**
     * The eight tag_ entries take 2131362279 to 2131362286. Like the rest, they are bare ints, and
     * nothing in this class gives them a separate type or range.
     */
    public static final int tag_accessibility_actions = 2131362279;
    public static final int tag_accessibility_clickable_spans = 2131362280;
    public static final int tag_accessibility_heading = 2131362281;
    public static final int tag_accessibility_pane_title = 2131362282;
    public static final int tag_screen_reader_focusable = 2131362283;
    public static final int tag_transition_group = 2131362284;
    public static final int tag_unhandled_key_event_manager = 2131362285;
    public static final int tag_unhandled_key_listeners = 2131362286;
    public static final int terms_button = 2131362287;
    public static final int terrain = 2131362288;
    public static final int test_checkbox_android_button_tint = 2131362289;
    public static final int test_checkbox_app_button_tint = 2131362290;
    /**
     * text is 2131362291, text1 to text4 follow, then textEnd, textSpacer…, textStart, textView…
     * and textWatcher, and then text_1. The order follows the codes '1' (49), 'E' (69), 'S' (83),
     * 'V' (86), 'W' (87) and '_' (95).
     */
    public static final int text = 2131362291;
    public static final int text1 = 2131362292;
    public static final int text2 = 2131362293;
    public static final int text3 = 2131362294;
    public static final int text4 = 2131362295;
    public static final int textEnd = 2131362296;
    public static final int textSpacerNoButtons = 2131362297;
    public static final int textSpacerNoTitle = 2131362298;
    public static final int textStart = 2131362299;
    public static final int textView = 2131362300;
    public static final int textViewScheduleTime = 2131362301;
    public static final int textWatcher = 2131362302;
    /**
     * text_1 (2131362303) and text1 (2131362292) are separate entries 11 apart, so confusing the
     * two families gives a different value. text_input_… (from 2131362308) sorts before
     * textinput_… (from 2131362310) because '_' is lower than 'i'.
     */
    public static final int text_1 = 2131362303;
    public static final int text_2 = 2131362304;
    public static final int text_3 = 2131362305;
    public static final int text_4 = 2131362306;
    public static final int text_5 = 2131362307;
    public static final int text_input_end_icon = 2131362308;
    public static final int text_input_start_icon = 2131362309;
    public static final int textinput_counter = 2131362310;
    public static final int textinput_error = 2131362311;
    public static final int textinput_helper_text = 2131362312;
    public static final int textinput_prefix_text = 2131362313;
    public static final int textinput_suffix_text = 2131362314;
    /**
     * time (2131362315) comes first as the shortest name, then time_ago (2131362316), and then
     * timezone_textview (2131362317), because '_' is lower than 'z'.
     */
    public static final int time = 2131362315;
    public static final int time_ago = 2131362316;
    public static final int timezone_textview = 2131362317;
    /**
     * titleDividerNoCustom (2131362319) sorts between title and title_template because 'D' (68) is
     * lower than '_' (95).
     */
    public static final int title = 2131362318;
    public static final int titleDividerNoCustom = 2131362319;
    public static final int title_template = 2131362320;
    public static final int toolbar = 2131362321;
    public static final int top = 2131362322;
    public static final int topPanel = 2131362323;
    public static final int top_to_bottom = 2131362324;
    public static final int touch_outside = 2131362325;
    public static final int transition_current_scene = 2131362326;
    public static final int transition_layout_save = 2131362327;
    public static final int transition_position = 2131362328;
    public static final int transition_scene_layoutid_cache = 2131362329;
    public static final int transition_transform = 2131362330;
    public static final int unchecked = 2131362331;
    public static final int uniform = 2131362332;
    public static final int unlabeled = 2131362333;
    public static final int up = 2131362334;
    public static final int useLogo = 2131362335;
    /**
     * verifyEmailBody and verifyEmailTitle (2131362336, 2131362337) come before
     * verify_email_dialog (2131362338), because uppercase 'E' is lower than '_'.
     */
    public static final int verifyEmailBody = 2131362336;
    public static final int verifyEmailTitle = 2131362337;
    public static final int verify_email_dialog = 2131362338;
    public static final int view_offset_helper = 2131362339;
    public static final int visible = 2131362340;
    public static final int visible_removing_fragment_view_tag = 2131362341;
    public static final int warningIcon = 2131362342;
    public static final int wide = 2131362343;
    public static final int withText = 2131362344;
    /**
     * wrap sorts before wrap_content and wrap_reverse because it is their shared prefix.
     */
    public static final int wrap = 2131362345;
    public static final int wrap_content = 2131362346;
    /**
     * This is the largest value, so every field lies in the range 2131361792 to 2131362347. All
     * are positive, and the top value sits 16,121,300 below Integer.MAX_VALUE (2147483647), so
     * adding small offsets to any of them cannot overflow an int.
     */
    public static final int wrap_reverse = 2131362347;
}
