/*
 * Groups integer identifiers by resource kind into nested holder classes: strings, raw files,
 * layouts, view ids, drawables, colors and styleable sets. Each int constant is static final, so
 * the compiler copies its value into every class that uses it, and a change here reaches callers
 * only when they are recompiled. The styleable arrays are the exception, being references read at
 * run time. In the first six groups every value shares one prefix per group, and entries are
 * listed in name order, not value order.
 */
package com.garretra.middletier;

public final class AppResources {
  /**
   * String ids, all with prefix 0x7f07. Value order differs from listing order, so a new entry's
   * number cannot be inferred from where it sits: accept is 0x7f070076, while the next entry,
   * agree, is 0x7f070016.
   */
  public static final class StringRes {
    public static final int about = 0x7f070015;
    /**
     * accept belongs to a second run of values, 0x7f070075 to 0x7f07007d, shared with websiteLink,
     * the two auth entries, the create_calendar pair, decline and the store_picture pair. The
     * other entries lie at 0x7f070013 and from 0x7f070015 to 0x7f070045.
     */
    public static final int accept = 0x7f070076;
    public static final int agree = 0x7f070016;
    /**
     * app_name, 0x7f070045, is the top of the lower run and sits one above your_rating,
     * 0x7f070044, which is listed last.
     */
    public static final int app_name = 0x7f070045;
    public static final int auth_google_play_services_client_facebook_display_name = 0x7f070077;
    public static final int auth_google_play_services_client_google_display_name = 0x7f070078;
    public static final int buy = 0x7f070017;
    public static final int check_this_out = 0x7f070018;
    public static final int checking_license = 0x7f070019;
    /**
     * This is the lowest value in the group, 0x7f070013. about, at 0x7f070015, comes next, so
     * 0x7f070014 is not used here.
     */
    public static final int common_google_play_services_unknown_issue = 0x7f070013;
    public static final int contact = 0x7f07001a;
    public static final int create_calendar_message = 0x7f070079;
    public static final int create_calendar_title = 0x7f07007a;
    public static final int create_directory = 0x7f07001b;
    public static final int decline = 0x7f07007b;
    public static final int delete = 0x7f07001c;
    public static final int delete_multiple_photos = 0x7f07001d;
    public static final int dontAgree = 0x7f07001e;
    public static final int dont_show_again = 0x7f07001f;
    public static final int double_tap_exit = 0x7f070020;
    public static final int email = 0x7f070021;
    public static final int email_not_available = 0x7f070022;
    public static final int enter_directory_name = 0x7f070023;
    public static final int error = 0x7f070024;
    public static final int error_report = 0x7f070025;
    public static final int exit_app = 0x7f070026;
    public static final int external_storage_blocked = 0x7f070027;
    public static final int file_deleted = 0x7f070028;
    public static final int help_translation = 0x7f070029;
    public static final int known_limitations = 0x7f07002a;
    public static final int license_check_failed = 0x7f07002b;
    public static final int license_check_failed_instruction = 0x7f07002c;
    public static final int like = 0x7f07002d;
    public static final int loading = 0x7f07002e;
    public static final int no = 0x7f07002f;
    public static final int no_gps_fix = 0x7f070030;
    public static final int no_photo_selected = 0x7f070031;
    /**
     * This none and IdRes.none have different values, 0x7f070032 and 0x7f0d000e, so references
     * must name the holder class to pick the right one.
     */
    public static final int none = 0x7f070032;
    public static final int notice = 0x7f070033;
    public static final int otherApps = 0x7f070034;
    public static final int paid_version_only = 0x7f070035;
    public static final int rate = 0x7f070036;
    public static final int recheck = 0x7f070037;
    public static final int report_error_to_author = 0x7f070038;
    public static final int select_all = 0x7f070039;
    public static final int select_directory = 0x7f07003a;
    public static final int settings = 0x7f07003b;
    public static final int share_app = 0x7f07003c;
    public static final int share_photos = 0x7f07003d;
    public static final int store_picture_message = 0x7f07007c;
    /**
     * store_picture_title, 0x7f07007d, is the largest value in the group, so the highest number is
     * found by scanning the whole list, not by reading its end.
     */
    public static final int store_picture_title = 0x7f07007d;
    public static final int thanks_for_rating = 0x7f07003e;
    public static final int updates = 0x7f07003f;
    public static final int upgrade = 0x7f070040;
    public static final int warning = 0x7f070041;
    public static final int websiteLink = 0x7f070075;
    public static final int welcome = 0x7f070042;
    public static final int yes = 0x7f070043;
    public static final int your_rating = 0x7f070044;
  }

  /**
   * Raw ids with prefix 0x7f06; the two eula entries hold consecutive values, 0x7f060001 and
   * 0x7f060002.
   */
  public static final class RawRes {
    public static final int eula = 0x7f060001;
    public static final int eula2 = 0x7f060002;
  }

  /**
   * Layout ids with prefix 0x7f04. Here name order also happens to be ascending value order, from
   * activity_gallery at 0x7f04001c to wait_dialog at 0x7f040048.
   */
  public static final class LayoutRes {
    public static final int activity_gallery = 0x7f04001c;
    public static final int activity_select_file = 0x7f040020;
    public static final int activity_select_folder = 0x7f040021;
    public static final int crashreport = 0x7f040027;
    public static final int date_time_picker = 0x7f040028;
    public static final int do_not_show_again = 0x7f04002b;
    public static final int folder_item = 0x7f04002d;
    public static final int gallery_thumb_item = 0x7f04002e;
    public static final int gps_help = 0x7f04002f;
    public static final int gps_load_view = 0x7f040030;
    public static final int menu_item2 = 0x7f040032;
    public static final int menu_list = 0x7f040033;
    public static final int on_off_switch = 0x7f04003c;
    public static final int progress_dialog = 0x7f04003d;
    public static final int rating_dialog = 0x7f04003e;
    public static final int three_buttons = 0x7f040044;
    /**
     * title_bar and title_bar_emerald are adjacent in value, 0x7f040045 and 0x7f040046.
     */
    public static final int title_bar = 0x7f040045;
    public static final int title_bar_emerald = 0x7f040046;
    public static final int wait = 0x7f040047;
    public static final int wait_dialog = 0x7f040048;
  }

  /**
   * View ids with prefix 0x7f0d. ButtonsLayout and PhoneImageGrid are listed first because
   * uppercase letters come before lowercase ones in character order.
   */
  public static final class IdRes {
    public static final int ButtonsLayout = 0x7f0d009f;
    public static final int PhoneImageGrid = 0x7f0d0056;
    public static final int adjust_height = 0x7f0d001c;
    public static final int adjust_width = 0x7f0d001d;
    public static final int btnExit = 0x7f0d0085;
    public static final int btnSend = 0x7f0d0084;
    public static final int buttonCancel = 0x7f0d009b;
    public static final int buttonDelete = 0x7f0d0059;
    public static final int buttonEmail = 0x7f0d005b;
    public static final int buttonNo = 0x7f0d00bb;
    public static final int buttonSelect = 0x7f0d0058;
    public static final int buttonSelectAll = 0x7f0d005c;
    public static final int buttonShare = 0x7f0d005a;
    public static final int buttonYes = 0x7f0d00ba;
    public static final int cancelBtn = 0x7f0d0073;
    public static final int checkBoxDoNotShowAgain = 0x7f0d0090;
    public static final int date_picker = 0x7f0d0087;
    public static final int date_time_cancel = 0x7f0d0089;
    public static final int date_time_set = 0x7f0d008a;
    public static final int directoryListView = 0x7f0d0076;
    public static final int divider1 = 0x7f0d006f;
    public static final int fileListView = 0x7f0d0071;
    public static final int folderImage = 0x7f0d0097;
    public static final int imageButton = 0x7f0d00af;
    /**
     * The five star buttons hold consecutive values, so star n is 0x7f0d00b1 plus n. For example,
     * imageButton3Star is 0x7f0d00b1 + 3 = 0x7f0d00b4.
     */
    public static final int imageButton1Star = 0x7f0d00b2;
    public static final int imageButton2Star = 0x7f0d00b3;
    public static final int imageButton3Star = 0x7f0d00b4;
    public static final int imageButton4Star = 0x7f0d00b5;
    public static final int imageButton5Star = 0x7f0d00b6;
    public static final int imageButtonAddDirectory = 0x7f0d0074;
    public static final int imageButtonBack = 0x7f0d006e;
    public static final int imageMenu = 0x7f0d009c;
    public static final int imageView1 = 0x7f0d0063;
    public static final int imageViewIcon = 0x7f0d00bc;
    public static final int itemCheckBox = 0x7f0d0099;
    public static final int layoutAds = 0x7f0d005e;
    public static final int layoutTaskBar = 0x7f0d0057;
    public static final int lblCrashed = 0x7f0d0083;
    public static final int linearLayoutTop = 0x7f0d006c;
    public static final int listViewMenu = 0x7f0d00a0;
    public static final int menuButton = 0x7f0d00bd;
    public static final int none = 0x7f0d000e;
    /**
     * progressBar, progressBar1 and progressBarWait differ only by suffix but are separate ids:
     * 0x7f0d00b1, 0x7f0d00be and 0x7f0d005d.
     */
    public static final int progressBar = 0x7f0d00b1;
    public static final int progressBar1 = 0x7f0d00be;
    public static final int progressBarWait = 0x7f0d005d;
    public static final int selectBtn = 0x7f0d0072;
    public static final int textView1 = 0x7f0d007b;
    public static final int textView2 = 0x7f0d007e;
    public static final int textViewDescription = 0x7f0d00bf;
    public static final int textViewFileName = 0x7f0d0070;
    public static final int textViewFolderName = 0x7f0d0075;
    public static final int textViewName = 0x7f0d009d;
    public static final int textViewProgress = 0x7f0d00b0;
    public static final int textViewSelect = 0x7f0d006d;
    public static final int textViewStatus = 0x7f0d009a;
    public static final int textViewTitle = 0x7f0d00ae;
    public static final int thumbImage2 = 0x7f0d0098;
    /**
     * time_picker, 0x7f0d0088, lies in value between date_picker at 0x7f0d0087 and
     * date_time_cancel at 0x7f0d0089, though name order lists it near the end.
     */
    public static final int time_picker = 0x7f0d0088;
    public static final int txtCrash = 0x7f0d0086;
  }

  /**
   * Drawable ids with prefix 0x7f02. A plain name and its _pressed variant are not reliably one
   * apart: ic_add 0x7f0200e1 and ic_add_pressed 0x7f0200e2 are, but ic_about_us 0x7f0200dd and
   * ic_about_us_pressed 0x7f0200df are not.
   */
  public static final class DrawableRes {
    public static final int add_selector = 0x7f02004b;
    public static final int big_pencil_selector = 0x7f0200c5;
    public static final int check_all_all_selector = 0x7f0200c8;
    public static final int check_all_selector = 0x7f0200c9;
    public static final int checked = 0x7f0200ca;
    public static final int contract_selector = 0x7f0200cd;
    public static final int cross_selector = 0x7f0200ce;
    public static final int custom_checkbox = 0x7f0200cf;
    public static final int delete_selector = 0x7f0200d0;
    public static final int divider_default = 0x7f0200d1;
    public static final int divider_grey = 0x7f0200d2;
    public static final int divider_menu = 0x7f0200d3;
    public static final int down_arrow_selector = 0x7f0200d4;
    public static final int email_selector = 0x7f0200d5;
    public static final int expand_selector = 0x7f0200d6;
    public static final int file_folder_selector = 0x7f0200d8;
    public static final int flat_selector = 0x7f0200d9;
    public static final int gallery_selector = 0x7f0200da;
    public static final int grey = 0x7f0200db;
    public static final int help_selector = 0x7f0200dc;
    public static final int ic_about_us = 0x7f0200dd;
    public static final int ic_about_us_pressed = 0x7f0200df;
    public static final int ic_action_add_directory = 0x7f0200e0;
    public static final int ic_add = 0x7f0200e1;
    public static final int ic_add_pressed = 0x7f0200e2;
    public static final int ic_big_pencil = 0x7f0200e3;
    public static final int ic_big_pencil_pressed = 0x7f0200e4;
    public static final int ic_check_all = 0x7f0200e5;
    public static final int ic_check_all_pressed = 0x7f0200e6;
    public static final int ic_contract = 0x7f0200e7;
    public static final int ic_contract_pressed = 0x7f0200e8;
    public static final int ic_cross = 0x7f0200e9;
    public static final int ic_cross_pressed = 0x7f0200ea;
    public static final int ic_delete = 0x7f0200eb;
    public static final int ic_delete_pressed = 0x7f0200ec;
    public static final int ic_down_arrow = 0x7f0200ed;
    public static final int ic_down_arrow_pressed = 0x7f0200ee;
    public static final int ic_email = 0x7f0200f0;
    public static final int ic_email_pressed = 0x7f0200f1;
    public static final int ic_exit = 0x7f0200f2;
    public static final int ic_expand = 0x7f0200f3;
    public static final int ic_expand_pressed = 0x7f0200f4;
    public static final int ic_extend = 0x7f0200f6;
    public static final int ic_file = 0x7f0200f7;
    public static final int ic_file_folder = 0x7f0200f8;
    public static final int ic_file_folder_pressed = 0x7f0200f9;
    public static final int ic_folder = 0x7f0200fb;
    public static final int ic_gallery = 0x7f0200fc;
    public static final int ic_gallery_pressed = 0x7f0200fd;
    public static final int ic_gps_1 = 0x7f0200fe;
    public static final int ic_gps_2 = 0x7f0200ff;
    public static final int ic_help = 0x7f020100;
    public static final int ic_help_pressed = 0x7f020101;
    public static final int ic_hide = 0x7f020102;
    public static final int ic_like = 0x7f020104;
    public static final int ic_like_pressed = 0x7f020105;
    public static final int ic_menu = 0x7f020106;
    public static final int ic_overflow = 0x7f020108;
    public static final int ic_overflow_pressed = 0x7f020109;
    public static final int ic_rotation = 0x7f02010e;
    public static final int ic_rotation_pressed = 0x7f02010f;
    public static final int ic_save = 0x7f020110;
    public static final int ic_save_pressed = 0x7f020111;
    public static final int ic_select_all = 0x7f020114;
    public static final int ic_select_all_pressed = 0x7f020115;
    public static final int ic_settings = 0x7f020116;
    public static final int ic_settings2 = 0x7f020117;
    public static final int ic_settings2_pressed = 0x7f020118;
    public static final int ic_share = 0x7f02011a;
    public static final int ic_share_pressed = 0x7f02011b;
    public static final int ic_star = 0x7f02011c;
    public static final int ic_translate = 0x7f02011e;
    public static final int ic_up = 0x7f02011f;
    public static final int ic_up_arrow = 0x7f020120;
    public static final int ic_up_arrow_pressed = 0x7f020121;
    public static final int ic_upgrade = 0x7f020122;
    public static final int like_selector = 0x7f020126;
    public static final int loading_animation = 0x7f020127;
    public static final int overflow_selector = 0x7f020129;
    public static final int pressed = 0x7f02012a;
    /**
     * The three rect states run consecutively, 0x7f02012b, 0x7f02012c and 0x7f02012d.
     */
    public static final int rect_disabled = 0x7f02012b;
    public static final int rect_normal = 0x7f02012c;
    public static final int rect_pressed = 0x7f02012d;
    public static final int rotation_selector = 0x7f020130;
    public static final int save_selector = 0x7f020131;
    public static final int selector_with_transparency = 0x7f020132;
    public static final int settings_selector2 = 0x7f020133;
    public static final int share_selector = 0x7f020134;
    /**
     * The four switch entries run consecutively, from switch_off at 0x7f020135 to switch_on2 at
     * 0x7f020138.
     */
    public static final int switch_off = 0x7f020135;
    public static final int switch_off2 = 0x7f020136;
    public static final int switch_on = 0x7f020137;
    public static final int switch_on2 = 0x7f020138;
    public static final int transparent = 0x7f020139;
    public static final int unchecked = 0x7f02013a;
    public static final int up_arrow_selector = 0x7f02013b;
  }

  /**
   * Color ids with prefix 0x7f0c. Name order is again ascending value order here, from
   * actionBarColor at 0x7f0c0006 to white at 0x7f0c0048.
   */
  public static final class ColorRes {
    public static final int actionBarColor = 0x7f0c0006;
    public static final int black = 0x7f0c000c;
    public static final int brightBlue = 0x7f0c000d;
    public static final int button_disabled = 0x7f0c0014;
    public static final int button_normal = 0x7f0c0017;
    public static final int button_pressed = 0x7f0c0018;
    public static final int colorAccent = 0x7f0c0019;
    public static final int colorPrimary = 0x7f0c001a;
    public static final int colorPrimaryDark = 0x7f0c001b;
    public static final int darkGrey = 0x7f0c001c;
    public static final int divider = 0x7f0c0021;
    public static final int emerald_color = 0x7f0c0022;
    public static final int titleBar = 0x7f0c0047;
    public static final int white = 0x7f0c0048;
  }

  /**
   * Each array lists the ids of one styleable set, and each int below is an index into the array
   * whose name it starts with. For example, AdsAttrs_adUnitId is 2, so AdsAttrs[2] gives
   * 0x7f010021.
   */
  public static final class StyleableRes {
    public static final int[] AdsAttrs = { 0x7f01001f, 0x7f010020, 0x7f010021 };
    public static final int[] LoadingImageView = { 0x7f0100a5, 0x7f0100a6, 0x7f0100a7 };
    public static final int[] com_garretra_middletier_ui_TitleBar = { 0x7f0100d7, 0x7f0100d8 };
    public static final int AdsAttrs_adSize = 0x00000000;
    public static final int AdsAttrs_adSizes = 0x00000001;
    public static final int AdsAttrs_adUnitId = 0x00000002;
    /**
     * The LoadingImageView indices run opposite to the listing: imageAspectRatioAdjust is 0,
     * imageAspectRatio 1 and circleCrop 2, so circleCrop reads LoadingImageView[2], which is
     * 0x7f0100a7.
     */
    public static final int LoadingImageView_circleCrop = 0x00000002;
    public static final int LoadingImageView_imageAspectRatio = 0x00000001;
    public static final int LoadingImageView_imageAspectRatioAdjust = 0x00000000;
    /**
     * The TitleBar array has two elements, so only indices 0 and 1 are valid: barTitle reads
     * 0x7f0100d7 and iconSrc reads 0x7f0100d8.
     */
    public static final int com_garretra_middletier_ui_TitleBar_barTitle = 0x00000000;
    public static final int com_garretra_middletier_ui_TitleBar_iconSrc = 0x00000001;
  }
}
