/*
 * Holds 293 named int constants and no behaviour. Merge the names of both blocks in character-code
 * order, where capitals and digits come before the underscore and the underscore before lowercase
 * letters. Their values then form one run from 2131230720 to 2131231012 that rises by one, with no
 * gap and no repeat. The first block keeps that order on its own but leaves holes. Each name in
 * the closing block takes exactly the value of the hole at its sorted place.
 */
package com.tortator.fluently;

public final class ViewIds {
  /**
   * The six all-capital names come first because capital letters sort before lowercase ones, so
   * they hold the lowest values, 2131230720 to 2131230725.
   */
  public static final int ALT = 2131230720;

  public static final int CTRL = 2131230721;

  public static final int FUNCTION = 2131230722;

  public static final int META = 2131230723;

  public static final int SHIFT = 2131230724;

  public static final int SYM = 2131230725;

  /**
   * action0 precedes action_bar because the digit 0 sorts before the underscore, so it takes
   * 2131230726, one above SYM.
   */
  public static final int action0 = 2131230726;

  public static final int action_bar = 2131230727;

  public static final int action_bar_activity_content = 2131230728;

  public static final int action_bar_container = 2131230729;

  public static final int action_bar_root = 2131230730;

  public static final int action_bar_spinner = 2131230731;

  public static final int action_bar_subtitle = 2131230732;

  public static final int action_bar_title = 2131230733;

  public static final int action_container = 2131230734;

  public static final int action_context_bar = 2131230735;

  public static final int action_divider = 2131230736;

  public static final int action_favorite = 2131230737;

  public static final int action_image = 2131230738;

  public static final int action_list_or_grid = 2131230739;

  public static final int action_menu_divider = 2131230740;

  public static final int action_menu_presenter = 2131230741;

  public static final int action_mode_bar = 2131230742;

  public static final int action_mode_bar_stub = 2131230743;

  public static final int action_mode_close_button = 2131230744;

  public static final int action_search = 2131230745;

  public static final int action_text = 2131230746;

  /**
   * actions follows every action_ name because the underscore sorts before s; its value 2131230747
   * is one above action_text.
   */
  public static final int actions = 2131230747;

  public static final int activity_chooser_view_content = 2131230748;

  public static final int add = 2131230750;

  public static final int adjust_height = 2131230751;

  public static final int adjust_width = 2131230752;

  public static final int alertTitle = 2131230753;

  public static final int all = 2131230754;

  public static final int always = 2131230755;

  /**
   * appBarLayout sits before appbar because capital B sorts before lowercase b, so the pair holds
   * 2131230756 and 2131230757.
   */
  public static final int appBarLayout = 2131230756;

  public static final int appbar = 2131230757;

  public static final int async = 2131230758;

  public static final int auto = 2131230760;

  public static final int banner = 2131230761;

  public static final int barrier = 2131230762;

  public static final int beginning = 2131230764;

  public static final int blocking = 2131230765;

  public static final int bottom = 2131230766;

  public static final int bottom_to_top = 2131230767;

  public static final int browser_actions_header_text = 2131230768;

  public static final int browser_actions_menu_item_icon = 2131230769;

  public static final int browser_actions_menu_item_text = 2131230770;

  public static final int browser_actions_menu_items = 2131230771;

  public static final int browser_actions_menu_view = 2131230772;

  public static final int buttonPanel = 2131230773;

  public static final int cancel_action = 2131230774;

  public static final int center = 2131230775;

  public static final int center_horizontal = 2131230776;

  public static final int center_vertical = 2131230777;

  public static final int chains = 2131230778;

  public static final int checkbox = 2131230779;

  public static final int chronometer = 2131230780;

  public static final int clip_horizontal = 2131230781;

  public static final int clip_vertical = 2131230782;

  public static final int collapseActionView = 2131230783;

  public static final int container = 2131230784;

  public static final int content = 2131230785;

  public static final int contentPanel = 2131230786;

  public static final int coordinator = 2131230787;

  public static final int custom = 2131230788;

  public static final int customPanel = 2131230789;

  public static final int dark = 2131230790;

  public static final int dataBinding = 2131230791;

  public static final int decor_content_parent = 2131230792;

  public static final int default_activity_button = 2131230793;

  public static final int descApp = 2131230794;

  public static final int design_bottom_sheet = 2131230795;

  public static final int design_menu_item_action_area = 2131230796;

  public static final int design_menu_item_action_area_stub = 2131230797;

  public static final int design_menu_item_text = 2131230798;

  public static final int design_navigation_view = 2131230799;

  public static final int dimensions = 2131230801;

  public static final int direct = 2131230802;

  public static final int disableHome = 2131230803;

  public static final int edit_query = 2131230804;

  public static final int end = 2131230805;

  public static final int end_padder = 2131230806;

  public static final int enterAlways = 2131230807;

  public static final int enterAlwaysCollapsed = 2131230808;

  public static final int exitUntilCollapsed = 2131230809;

  /**
   * The exo_ names run without a break from 2131230810 for exo_artwork to 2131230830 for
   * exo_track_selection_view, 21 values in name order.
   */
  public static final int exo_artwork = 2131230810;

  public static final int exo_buffering = 2131230811;

  public static final int exo_content_frame = 2131230812;

  public static final int exo_controller = 2131230813;

  public static final int exo_controller_placeholder = 2131230814;

  public static final int exo_duration = 2131230815;

  public static final int exo_error_message = 2131230816;

  public static final int exo_ffwd = 2131230817;

  public static final int exo_next = 2131230818;

  public static final int exo_overlay = 2131230819;

  public static final int exo_pause = 2131230820;

  public static final int exo_play = 2131230821;

  public static final int exo_position = 2131230822;

  public static final int exo_prev = 2131230823;

  public static final int exo_progress = 2131230824;

  public static final int exo_repeat_toggle = 2131230825;

  public static final int exo_rew = 2131230826;

  public static final int exo_shuffle = 2131230827;

  public static final int exo_shutter = 2131230828;

  public static final int exo_subtitles = 2131230829;

  public static final int exo_track_selection_view = 2131230830;

  public static final int expand_activities_button = 2131230831;

  public static final int expanded_menu = 2131230832;

  public static final int favorite = 2131230833;

  /**
   * fill_horizontal and fill_vertical fall between fill and filled because the underscore sorts
   * before e, giving 2131230834 to 2131230837 for the four.
   */
  public static final int fill = 2131230834;

  public static final int fill_horizontal = 2131230835;

  public static final int fill_vertical = 2131230836;

  public static final int filled = 2131230837;

  public static final int fit = 2131230838;

  public static final int fixed = 2131230839;

  public static final int fixed_height = 2131230840;

  public static final int fixed_width = 2131230841;

  public static final int forever = 2131230842;

  public static final int frgContent = 2131230843;

  public static final int ghost_view = 2131230844;

  public static final int glide_custom_view_target_tag = 2131230845;

  public static final int gone = 2131230846;

  public static final int group_divider = 2131230847;

  public static final int groups = 2131230848;

  public static final int home = 2131230849;

  public static final int homeAsUp = 2131230850;

  /**
   * icon, iconApp and icon_group take 2131230851 to 2131230853 in that order: a name that is a
   * prefix of another sorts first, and A sorts before the underscore.
   */
  public static final int icon = 2131230851;

  public static final int iconApp = 2131230852;

  public static final int icon_group = 2131230853;

  public static final int icon_only = 2131230854;

  public static final int ifRoom = 2131230855;

  public static final int image = 2131230856;

  public static final int info = 2131230857;

  public static final int invisible = 2131230858;

  public static final int italic = 2131230859;

  public static final int item_touch_helper_previous_elevation = 2131230860;

  public static final int ivBanner = 2131230861;

  public static final int labeled = 2131230867;

  public static final int largeLabel = 2131230868;

  public static final int layout = 2131230869;

  public static final int left = 2131230870;

  public static final int left_to_right = 2131230871;

  public static final int lessons = 2131230872;

  public static final int light = 2131230873;

  /**
   * line3 directly follows line1, 2131230874 then 2131230875, and linear comes next because 3
   * sorts before a; this class declares no line2.
   */
  public static final int line1 = 2131230874;

  public static final int line3 = 2131230875;

  public static final int linear = 2131230876;

  /**
   * listMode precedes list_item because capital M sorts before the underscore.
   */
  public static final int listMode = 2131230877;

  public static final int list_item = 2131230878;

  public static final int masked = 2131230879;

  public static final int media_actions = 2131230880;

  public static final int message = 2131230881;

  public static final int middle = 2131230882;

  public static final int mini = 2131230883;

  public static final int more = 2131230884;

  public static final int mtrl_child_content_container = 2131230886;

  public static final int mtrl_internal_children_alpha_tag = 2131230887;

  public static final int multiply = 2131230888;

  public static final int navigation_header_container = 2131230889;

  public static final int never = 2131230890;

  public static final int none = 2131230891;

  public static final int normal = 2131230892;

  public static final int notification_background = 2131230893;

  public static final int notification_main_column = 2131230894;

  public static final int notification_main_column_container = 2131230895;

  public static final int onAttachStateChangeListener = 2131230896;

  public static final int onDateChanged = 2131230897;

  public static final int one = 2131230898;

  public static final int outline = 2131230899;

  public static final int packed = 2131230900;

  public static final int parallax = 2131230901;

  public static final int parent = 2131230902;

  public static final int parentPanel = 2131230903;

  public static final int parent_matrix = 2131230904;

  public static final int percent = 2131230906;

  public static final int pin = 2131230907;

  public static final int progress_circular = 2131230910;

  public static final int progress_horizontal = 2131230911;

  public static final int radial = 2131230912;

  public static final int radio = 2131230913;

  public static final int restart = 2131230914;

  public static final int reverse = 2131230915;

  public static final int right = 2131230916;

  public static final int right_icon = 2131230917;

  public static final int right_side = 2131230918;

  public static final int right_to_left = 2131230919;

  public static final int root = 2131230920;

  public static final int rvMoreApp = 2131230923;

  public static final int save_image_matrix = 2131230924;

  public static final int save_non_transition_alpha = 2131230925;

  public static final int save_scale_type = 2131230926;

  public static final int screen = 2131230927;

  public static final int scroll = 2131230928;

  public static final int scrollIndicatorDown = 2131230929;

  public static final int scrollIndicatorUp = 2131230930;

  public static final int scrollView = 2131230931;

  public static final int scrollable = 2131230932;

  public static final int search_badge = 2131230933;

  public static final int search_bar = 2131230934;

  public static final int search_button = 2131230935;

  public static final int search_close_btn = 2131230936;

  public static final int search_edit_frame = 2131230937;

  public static final int search_go_btn = 2131230938;

  public static final int search_mag_icon = 2131230939;

  public static final int search_plate = 2131230940;

  public static final int search_src_text = 2131230941;

  public static final int search_voice_btn = 2131230942;

  public static final int select_dialog_listview = 2131230943;

  public static final int selected = 2131230944;

  public static final int shortcut = 2131230946;

  public static final int showCustom = 2131230947;

  public static final int showHome = 2131230948;

  public static final int showTitle = 2131230949;

  public static final int smallLabel = 2131230950;

  public static final int snackbar_action = 2131230951;

  public static final int snackbar_text = 2131230952;

  public static final int snap = 2131230953;

  public static final int snapMargins = 2131230954;

  public static final int spacer = 2131230955;

  public static final int split_action_bar = 2131230956;

  /**
   * spread comes before spread_inside because it is a prefix of it, so they hold 2131230957 and
   * 2131230958.
   */
  public static final int spread = 2131230957;

  public static final int spread_inside = 2131230958;

  public static final int src_atop = 2131230959;

  public static final int src_in = 2131230960;

  public static final int src_over = 2131230961;

  public static final int standard = 2131230962;

  public static final int start = 2131230963;

  public static final int status_bar_latest_event_content = 2131230964;

  public static final int stretch = 2131230965;

  public static final int submenuarrow = 2131230966;

  public static final int submit_area = 2131230967;

  public static final int surface_view = 2131230968;

  public static final int tabMode = 2131230969;

  public static final int tag_transition_group = 2131230970;

  public static final int tag_unhandled_key_event_manager = 2131230971;

  public static final int tag_unhandled_key_listeners = 2131230972;

  public static final int testTextView = 2131230973;

  public static final int text = 2131230974;

  public static final int text2 = 2131230975;

  public static final int textSpacerNoButtons = 2131230976;

  public static final int textSpacerNoTitle = 2131230977;

  /**
   * textStart and textWatcher come before text_input_password_toggle, and textinput_counter after
   * it, because the underscore sorts after capitals and before lowercase letters.
   */
  public static final int textStart = 2131230978;

  public static final int textWatcher = 2131230979;

  public static final int text_input_password_toggle = 2131230980;

  public static final int textinput_counter = 2131230981;

  public static final int textinput_error = 2131230982;

  public static final int textinput_helper_text = 2131230983;

  public static final int texture_view = 2131230984;

  public static final int time = 2131230985;

  public static final int title = 2131230986;

  public static final int titleApp = 2131230987;

  public static final int titleDividerNoCustom = 2131230988;

  public static final int title_template = 2131230989;

  public static final int top = 2131230991;

  public static final int topPanel = 2131230992;

  public static final int top_to_bottom = 2131230993;

  public static final int touch_outside = 2131230994;

  public static final int transition_current_scene = 2131230995;

  public static final int transition_layout_save = 2131230996;

  public static final int transition_position = 2131230997;

  public static final int transition_scene_layoutid_cache = 2131230998;

  public static final int transition_transform = 2131230999;

  public static final int uniform = 2131231001;

  public static final int unlabeled = 2131231002;

  public static final int up = 2131231003;

  public static final int useLogo = 2131231004;

  public static final int view_offset_helper = 2131231005;

  public static final int visible = 2131231006;

  public static final int wide = 2131231008;

  public static final int withText = 2131231009;

  public static final int wrap = 2131231010;

  public static final int wrap_content = 2131231011;

  /**
   * zoom holds the highest value, 2131231012, which ends the combined run.
   */
  public static final int zoom = 2131231012;

  /**
   * adView sorts between activity_chooser_view_content at 2131230748 and add at 2131230750, and
   * takes the value left between them, 2131230749.
   */
  public static final int adView = 2131230749;

  /**
   * audioController sorts between async at 2131230758 and auto at 2131230760, since d sorts before
   * t, and takes 2131230759.
   */
  public static final int audioController = 2131230759;

  /**
   * bbc sorts between barrier at 2131230762 and beginning at 2131230764, and takes 2131230763.
   */
  public static final int bbc = 2131230763;

  /**
   * detailAdView sorts between design_navigation_view at 2131230799 and dimensions at 2131230801,
   * since s sorts before t, and takes 2131230800.
   */
  public static final int detailAdView = 2131230800;

  /**
   * ivLesson, ivNext, ivPlay, ivPre and kids take 2131230862 to 2131230866, the five values
   * between ivBanner at 2131230861 and labeled at 2131230867.
   */
  public static final int ivLesson = 2131230862;

  public static final int ivNext = 2131230863;

  public static final int ivPlay = 2131230864;

  public static final int ivPre = 2131230865;

  public static final int kids = 2131230866;

  /**
   * moreApp sorts after its prefix more at 2131230884 and before mtrl_child_content_container at
   * 2131230886, and takes 2131230885.
   */
  public static final int moreApp = 2131230885;

  /**
   * pdfView sorts between parent_matrix at 2131230904 and percent at 2131230906, since d falls
   * between a and e, and takes 2131230905.
   */
  public static final int pdfView = 2131230905;

  /**
   * playerView and podcast sort between pin at 2131230907 and progress_circular at 2131230910, and
   * fill 2131230908 and 2131230909.
   */
  public static final int playerView = 2131230908;

  public static final int podcast = 2131230909;

  /**
   * rvLessons and rvMissionList sort after root at 2131230920 and before rvMoreApp at 2131230923,
   * since L precedes M and Mi precedes Mo; they take 2131230921 and 2131230922.
   */
  public static final int rvLessons = 2131230921;

  public static final int rvMissionList = 2131230922;

  /**
   * shimmer_view_container sorts between selected at 2131230944 and shortcut at 2131230946, since
   * i precedes o, and takes 2131230945.
   */
  public static final int shimmer_view_container = 2131230945;

  /**
   * toolbar sorts between title_template at 2131230989 and top at 2131230991, since o precedes p,
   * and takes 2131230990.
   */
  public static final int toolbar = 2131230990;

  /**
   * tvName sorts between transition_transform at 2131230999 and uniform at 2131231001, and takes
   * 2131231000.
   */
  public static final int tvName = 2131231000;

  /**
   * voa sorts between visible at 2131231006 and wide at 2131231008, since i precedes o, and takes
   * 2131231007.
   */
  public static final int voa = 2131231007;
}
