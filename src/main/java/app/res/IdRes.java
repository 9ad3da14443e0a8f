/*
 * Holds view and tag id constants as static final ints, one per name, with no behaviour. The
 * values are distinct and rise in the order the names are sorted as text, not by any number inside
 * a name. As compile-time constants they are inlined into every class that reads them, so a
 * changed value only reaches those classes after they are recompiled. Gaps between neighbouring
 * values are common, so ids must be used by name and never derived from one another
 * arithmetically.
 */
package app.res;

/**
 * The class is final with no declared constructor. Java's implicit public constructor still
 * exists, but an instance holds nothing, because every field is static.
 */
public final class IdRes {
    /**
     * All values here share the upper 16 bits 0x7f09. This first entry, 0x7f09001e, is the
     * smallest, and the accessibility entries continue one step at a time to 0x7f09003e.
     */
    public static final int accessibility_action_clickable_span = 0x7f09001e;

    public static final int accessibility_custom_action_0 = 0x7f09001f;

    public static final int accessibility_custom_action_1 = 0x7f090020;

    public static final int accessibility_custom_action_10 = 0x7f090021;

    public static final int accessibility_custom_action_11 = 0x7f090022;

    public static final int accessibility_custom_action_12 = 0x7f090023;

    public static final int accessibility_custom_action_13 = 0x7f090024;

    public static final int accessibility_custom_action_14 = 0x7f090025;

    public static final int accessibility_custom_action_15 = 0x7f090026;

    public static final int accessibility_custom_action_16 = 0x7f090027;

    public static final int accessibility_custom_action_17 = 0x7f090028;

    public static final int accessibility_custom_action_18 = 0x7f090029;

    public static final int accessibility_custom_action_19 = 0x7f09002a;

    /**
     * The custom_action names are sorted as text, so _10 through _19 come before _2. As a result,
     * _1 is 0x7f090020 but _2 is 0x7f09002b, not 0x7f090021. Computing custom_action_0 plus n
     * gives the wrong id for most n. For example, 0x7f09001f + 2 is 0x7f090021, which is
     * custom_action_10.
     */
    public static final int accessibility_custom_action_2 = 0x7f09002b;

    public static final int accessibility_custom_action_20 = 0x7f09002c;

    public static final int accessibility_custom_action_21 = 0x7f09002d;

    public static final int accessibility_custom_action_22 = 0x7f09002e;

    public static final int accessibility_custom_action_23 = 0x7f09002f;

    public static final int accessibility_custom_action_24 = 0x7f090030;

    public static final int accessibility_custom_action_25 = 0x7f090031;

    public static final int accessibility_custom_action_26 = 0x7f090032;

    public static final int accessibility_custom_action_27 = 0x7f090033;

    public static final int accessibility_custom_action_28 = 0x7f090034;

    public static final int accessibility_custom_action_29 = 0x7f090035;

    public static final int accessibility_custom_action_3 = 0x7f090036;

    public static final int accessibility_custom_action_30 = 0x7f090037;

    public static final int accessibility_custom_action_31 = 0x7f090038;

    public static final int accessibility_custom_action_4 = 0x7f090039;

    public static final int accessibility_custom_action_5 = 0x7f09003a;

    public static final int accessibility_custom_action_6 = 0x7f09003b;

    public static final int accessibility_custom_action_7 = 0x7f09003c;

    public static final int accessibility_custom_action_8 = 0x7f09003d;

    /**
     * The numeric suffix 9 sorts last, so the run of 33 consecutive values that began at
     * 0x7f09001e ends here at 0x7f09003e.
     */
    public static final int accessibility_custom_action_9 = 0x7f09003e;

    /**
     * The action_ group starts at 0x7f090040, one past the gap after 0x7f09003e. It runs
     * contiguously to activity_chooser_view_content at 0x7f090052.
     */
    public static final int action_bar = 0x7f090040;

    public static final int action_bar_activity_content = 0x7f090041;

    public static final int action_bar_container = 0x7f090042;

    public static final int action_bar_root = 0x7f090043;

    public static final int action_bar_spinner = 0x7f090044;

    public static final int action_bar_subtitle = 0x7f090045;

    public static final int action_bar_title = 0x7f090046;

    public static final int action_container = 0x7f090047;

    public static final int action_context_bar = 0x7f090048;

    public static final int action_divider = 0x7f090049;

    public static final int action_image = 0x7f09004a;

    public static final int action_menu_divider = 0x7f09004b;

    public static final int action_menu_presenter = 0x7f09004c;

    public static final int action_mode_bar = 0x7f09004d;

    public static final int action_mode_bar_stub = 0x7f09004e;

    public static final int action_mode_close_button = 0x7f09004f;

    public static final int action_text = 0x7f090050;

    public static final int actions = 0x7f090051;

    public static final int activity_chooser_view_content = 0x7f090052;

    /**
     * From here on, the steps between neighbours vary: for example 0x7f090052 jumps to 0x7f09005e,
     * and then to 0x7f090061. Only the increasing order holds, not the spacing.
     */
    public static final int add = 0x7f09005e;

    /**
     * The mixed-case name sorts between add and async because the ordering compares characters,
     * and 'l' falls after 'd' and before 's'.
     */
    public static final int alertTitle = 0x7f090061;

    public static final int async = 0x7f090069;

    public static final int blocking = 0x7f090072;

    public static final int buttonPanel = 0x7f090093;

    public static final int checkbox = 0x7f09009c;

    public static final int checked = 0x7f09009d;

    public static final int chronometer = 0x7f0900a3;

    public static final int content = 0x7f0900af;

    public static final int contentPanel = 0x7f0900b0;

    public static final int custom = 0x7f0900b6;

    public static final int customPanel = 0x7f0900b7;

    public static final int decor_content_parent = 0x7f0900bd;

    public static final int default_activity_button = 0x7f0900be;

    public static final int dialog_button = 0x7f0900c6;

    public static final int edit_query = 0x7f0900d7;

    public static final int expand_activities_button = 0x7f0900df;

    public static final int expanded_menu = 0x7f0900e0;

    public static final int forever = 0x7f0900ee;

    public static final int fragment_container_view_tag = 0x7f0900ef;

    public static final int group_divider = 0x7f09011c;

    public static final int home = 0x7f090122;

    public static final int icon = 0x7f090125;

    public static final int icon_group = 0x7f090126;

    public static final int image = 0x7f09012b;

    public static final int info = 0x7f09012f;

    public static final int italic = 0x7f090132;

    /**
     * line1 and line3 are adjacent in value (0x7f09014b and 0x7f09014c), because no name sorts
     * between them in this class.
     */
    public static final int line1 = 0x7f09014b;

    public static final int line3 = 0x7f09014c;

    public static final int listMode = 0x7f09014e;

    public static final int list_item = 0x7f09014f;

    public static final int message = 0x7f090187;

    public static final int multiply = 0x7f0901a9;

    public static final int none = 0x7f0901bb;

    public static final int normal = 0x7f0901bc;

    public static final int notification_background = 0x7f0901bd;

    public static final int notification_main_column = 0x7f0901be;

    public static final int notification_main_column_container = 0x7f0901bf;

    public static final int off = 0x7f0901c3;

    public static final int on = 0x7f0901c4;

    public static final int parentPanel = 0x7f0901cf;

    public static final int progress_circular = 0x7f0901db;

    public static final int progress_horizontal = 0x7f0901dc;

    public static final int radio = 0x7f0901dd;

    public static final int right_icon = 0x7f0901e8;

    public static final int right_side = 0x7f0901e9;

    public static final int screen = 0x7f09020c;

    public static final int scrollIndicatorDown = 0x7f09020e;

    public static final int scrollIndicatorUp = 0x7f09020f;

    public static final int scrollView = 0x7f090210;

    public static final int search_badge = 0x7f090212;

    public static final int search_bar = 0x7f090213;

    public static final int search_button = 0x7f090214;

    public static final int search_close_btn = 0x7f090215;

    public static final int search_edit_frame = 0x7f090216;

    public static final int search_go_btn = 0x7f090217;

    public static final int search_mag_icon = 0x7f090218;

    public static final int search_plate = 0x7f090219;

    public static final int search_src_text = 0x7f09021a;

    public static final int search_voice_btn = 0x7f09021b;

    public static final int select_dialog_listview = 0x7f09021c;

    public static final int shortcut = 0x7f09021f;

    public static final int spacer = 0x7f09022d;

    public static final int special_effects_controller_view_tag = 0x7f09022e;

    public static final int split_action_bar = 0x7f090230;

    public static final int src_atop = 0x7f090234;

    public static final int src_in = 0x7f090235;

    public static final int src_over = 0x7f090236;

    public static final int submenuarrow = 0x7f090241;

    public static final int submit_area = 0x7f090242;

    public static final int tabMode = 0x7f090244;

    /**
     * The tag_ entries form one contiguous block from 0x7f090245 up to 0x7f090251 at
     * tag_window_insets_animation_callback, thirteen values in all.
     */
    public static final int tag_accessibility_actions = 0x7f090245;

    public static final int tag_accessibility_clickable_spans = 0x7f090246;

    public static final int tag_accessibility_heading = 0x7f090247;

    public static final int tag_accessibility_pane_title = 0x7f090248;

    public static final int tag_on_apply_window_listener = 0x7f090249;

    public static final int tag_on_receive_content_listener = 0x7f09024a;

    public static final int tag_on_receive_content_mime_types = 0x7f09024b;

    public static final int tag_screen_reader_focusable = 0x7f09024c;

    public static final int tag_state_description = 0x7f09024d;

    public static final int tag_transition_group = 0x7f09024e;

    public static final int tag_unhandled_key_event_manager = 0x7f09024f;

    public static final int tag_unhandled_key_listeners = 0x7f090250;

    public static final int tag_window_insets_animation_callback = 0x7f090251;

    /**
     * text and text2 take 0x7f090256 and 0x7f090257. textSpacerNoButtons follows at 0x7f090259,
     * leaving one number unused between them.
     */
    public static final int text = 0x7f090256;

    public static final int text2 = 0x7f090257;

    public static final int textSpacerNoButtons = 0x7f090259;

    public static final int textSpacerNoTitle = 0x7f09025a;

    public static final int time = 0x7f090266;

    public static final int title = 0x7f090269;

    public static final int titleDividerNoCustom = 0x7f09026a;

    public static final int title_template = 0x7f09026b;

    public static final int topPanel = 0x7f09026e;

    /**
     * A large jump, from 0x7f09026e at topPanel to 0x7f0902c9, precedes the last few names.
     */
    public static final int unchecked = 0x7f0902c9;

    public static final int uniform = 0x7f0902ca;

    public static final int up = 0x7f0902cc;

    public static final int view_tree_lifecycle_owner = 0x7f0902d2;

    public static final int view_tree_saved_state_registry_owner = 0x7f0902d3;

    public static final int view_tree_view_model_store_owner = 0x7f0902d4;

    public static final int visible_removing_fragment_view_tag = 0x7f0902e2;

    /**
     * This is the largest value in the class, 0x7f0902ea, so every id declared here lies between
     * 0x7f09001e and this value.
     */
    public static final int wrap_content = 0x7f0902ea;
}
