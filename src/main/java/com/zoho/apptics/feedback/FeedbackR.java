/*
 * Maps the feedback module's resource names to integer resource IDs, grouped by resource type in
 * nested holder classes as in an Android R class. The values are compile-time constants, so code
 * that uses them has the numbers built in and must be recompiled if any value changes. The
 * styleable group ties seven of the attribute IDs to the index positions used when reading a
 * TypedArray for the image annotation view.
 */
package com.zoho.apptics.feedback;

public final class FeedbackR {

    /**
     * Private constructor: only the static constants are meant to be used, and no instance can be
     * created.
     */
    private FeedbackR() {
    }

    /**
     * Theme attribute IDs, resolved through a Theme or read with obtainStyledAttributes; each
     * value is an ID, not the attribute's color or size.
     */
    public static final class attr {
        /**
         * appticsDrawable, appticsUri and arrowFillColor are also elements 0, 1 and 2 of
         * styleable.AppticsImageAnnotation, so their values must stay equal to those entries.
         */
        public static final int appticsDrawable = 2130968662;
        public static final int appticsUri = 2130968673;
        public static final int arrowFillColor = 2130968678;
        public static final int feedbackAttachmentBg = 2130969207;
        public static final int feedbackAttachmentDeleteIconColor = 2130969208;
        public static final int feedbackAttachmentNameTextColor = 2130969209;
        public static final int feedbackAttachmentSizeTextColor = 2130969210;
        public static final int feedbackBottomBarColor = 2130969211;
        public static final int feedbackBottomBarIconColor = 2130969212;
        public static final int feedbackBottomBarIconSelectedStateColor = 2130969213;
        public static final int feedbackDividerColor = 2130969214;
        public static final int feedbackHintTextColor = 2130969215;
        public static final int feedbackLogsViewButtonColor = 2130969216;
        public static final int feedbackProgressIndicatorColor = 2130969217;
        public static final int feedbackProgressTrackColor = 2130969218;
        public static final int feedbackSpinnerArrowColor = 2130969219;
        public static final int feedbackSpinnerPopupBgColor = 2130969220;
        /**
         * The rectangle and scribble paint attributes are elements 3 to 6 of the styleable array
         * below, in this order.
         */
        public static final int rectanglePaintColor = 2130969991;
        public static final int rectanglePaintStrokeWidth = 2130969992;
        public static final int scribblePaintColor = 2130970041;
        public static final int scribblePaintStrokeWidth = 2130970042;
    }

    /**
     * Color resource IDs: pass them to Context.getColor or ContextCompat.getColor to get an ARGB
     * value; using the ID itself as a color would paint an unrelated value.
     */
    public static final class color {
        public static final int appticsAttachmentBorderSolid = 2131099691;
        public static final int appticsAttachmentBorderStroke = 2131099692;
        public static final int appticsDarkerGray = 2131099693;
        public static final int appticsIconTint = 2131099694;
        public static final int appticsIconTintSelected = 2131099695;
        public static final int appticsTextColorPrimary = 2131099696;
        public static final int appticsTextColorSecondary = 2131099697;
        public static final int apptics_arrow_color = 2131099698;
        public static final int apptics_box_color = 2131099699;
        public static final int apptics_scribble_color = 2131099700;
    }

    /**
     * Resolve with Resources.getDimensionPixelSize or getDimension to get a size in pixels; the ID
     * is not a size.
     */
    public static final class dimen {
        public static final int apptics_attachment_thumb_size = 2131165959;
    }

    /**
     * Drawable resource IDs, loaded through Resources or ContextCompat.getDrawable, or set
     * directly on views that accept a resource ID.
     */
    public static final class drawable {
        public static final int apptics_ic_arrow = 2131230942;
        public static final int apptics_ic_attachment = 2131230943;
        public static final int apptics_ic_back_arrow = 2131230944;
        public static final int apptics_ic_blur = 2131230945;
        public static final int apptics_ic_brush = 2131230946;
        public static final int apptics_ic_close = 2131230947;
        public static final int apptics_ic_done = 2131230948;
        public static final int apptics_ic_rectangle = 2131230949;
        public static final int apptics_ic_scribble = 2131230950;
        public static final int apptics_ic_send = 2131230951;
        public static final int apptics_ic_submit = 2131230952;
        public static final int feedback_notification_icon = 2131231184;
        public static final int ic_edit = 2131231338;
        public static final int ic_mask_disabled = 2131231491;
        public static final int za_attachment_border = 2131232412;
  }

    /**
     * View IDs for findViewById lookups; findViewById returns the first view with the ID in the
     * hierarchy, or null when no view has it.
     */
    public static final class id {
        public static final int arrow = 2131427506;
        public static final int attachmentHeader = 2131427518;
        public static final int attachmentIcon = 2131427519;
        public static final int attachmentItem = 2131427520;
        public static final int attachmentLayout = 2131427521;
        public static final int attachmentListItemLayout = 2131427522;
        public static final int attachmentMainTitle = 2131427523;
        public static final int attachmentSubTitle = 2131427524;
        public static final int attachments_list = 2131427525;
        public static final int blur = 2131427606;
        public static final int bottomBar = 2131427611;
        public static final int clear = 2131427729;
        public static final int closeIcon = 2131427738;
        public static final int diagnosisActivityListView = 2131427996;
        public static final int diagnosisFragmentLayout = 2131427997;
        public static final int diagnosisFragmentProgressBar = 2131427998;
        public static final int diagnosticInfoDivider = 2131427999;
        public static final int diagnosticInfoLayout = 2131428000;
        public static final int diagnosticInfoSwitch = 2131428001;
        public static final int diagnosticInfoText = 2131428002;
        public static final int diagnosticViewButton = 2131428003;
        public static final int editIcon = 2131428088;
        public static final int feedbackMessage = 2131428248;
        public static final int file_attachment = 2131428254;
        public static final int linearLayout = 2131428602;
        public static final int loader = 2131428613;
        public static final int log = 2131428624;
        public static final int logsDivider = 2131428629;
        public static final int mailLayout = 2131428637;
        public static final int mailLayoutDivider = 2131428638;
        public static final int mailLayoutItemView = 2131428639;
        public static final int middleGuideline = 2131428716;
        public static final int ok = 2131428824;
        public static final int progress_title = 2131429140;
        public static final int radioLayout = 2131429159;
        public static final int rectangle = 2131429178;
        public static final int root_view = 2131429271;
        public static final int screen_record = 2131429316;
        public static final int scribble = 2131429318;
        public static final int scribblingView = 2131429319;
        public static final int sendItem = 2131429389;
        public static final int smartMask = 2131430111;
        public static final int systemLogsDivider = 2131430206;
        public static final int systemLogsLayout = 2131430207;
        public static final int systemLogsSwitch = 2131430208;
        public static final int systemLogsText = 2131430209;
        public static final int systemLogsViewButton = 2131430210;
        public static final int toolbar = 2131430316;
        public static final int toolbar_back_action = 2131430317;
        public static final int toolbar_title = 2131430318;
    }

    /**
     * Layout IDs for setContentView or LayoutInflater.inflate.
     */
    public static final class layout {
        public static final int activity_apptics_feedback_activity = 2131623970;
        public static final int activity_apptics_feedback_diagnostics = 2131623971;
        public static final int activity_apptics_image_annotation = 2131623972;
        public static final int appcompat_progress_loader = 2131623992;
        public static final int log_list_heading_item = 2131624219;
        public static final int log_list_item = 2131624220;
        public static final int progress_loader = 2131624345;
        public static final int za_attachment_item = 2131624571;
        public static final int za_mail_spinner_layout = 2131624572;
    }

    /**
     * Menu IDs for MenuInflater.inflate.
     */
    public static final class menu {
        public static final int apptics_feedback_menu = 2131755008;
        public static final int apptics_image_annotation_menu = 2131755009;
        public static final int attachment_menu = 2131755010;
    }

    /**
     * String IDs resolved with getString or setText, so the text follows the device locale.
     */
    public static final class string {
        public static final int apptics_anonymous_alert = 2132017732;
        public static final int apptics_attachment_limit_exceeded = 2132017733;
        public static final int apptics_attachments = 2132017734;
        public static final int apptics_choose_account_name = 2132017735;
        public static final int apptics_feedback_accessory_title_diagnosticinfo = 2132017743;
        public static final int apptics_feedback_accessory_title_systemlogs = 2132017744;
        public static final int apptics_feedback_failure = 2132017745;
        public static final int apptics_feedback_label_title_anonymous = 2132017746;
        public static final int apptics_feedback_navbar_title_diagnosticinfo = 2132017747;
        public static final int apptics_feedback_navbar_title_feedback = 2132017748;
        public static final int apptics_feedback_navbar_title_reportbug = 2132017749;
        public static final int apptics_feedback_navbar_title_systemlogs = 2132017750;
        public static final int apptics_feedback_progress = 2132017751;
        public static final int apptics_feedback_retry = 2132017752;
        public static final int apptics_feedback_success = 2132017753;
        public static final int apptics_feedback_textview_placeholder = 2132017754;
        public static final int apptics_image_processing_progress = 2132017755;
        public static final int apptics_invalid_file = 2132017756;
        public static final int apptics_invalid_file_format = 2132017757;
        public static final int apptics_max_file_size = 2132017758;
        public static final int apptics_network_error = 2132017759;
        public static final int apptics_no_txt_warning = 2132017760;
        public static final int apptics_no_txt_warning_action = 2132017761;
        public static final int apptics_shake_alert_dont_show_again = 2132017773;
        public static final int apptics_shake_alert_title = 2132017774;
        public static final int apptics_something_went_wrong = 2132017775;
        public static final int apptics_thank_you = 2132017776;
        public static final int log_view = 2132019538;
    }

    /**
     * Theme ID applied with setTheme, which must run before the content view is inflated for the
     * theme to take effect.
     */
    public static final class style {
        public static final int AppticsFeedbackTheme = 2132082755;
    }

    public static final class styleable {
        /**
         * Attribute ID array passed to obtainStyledAttributes; its values equal the attr constants
         * above in ascending order, and the TypedArray it returns keeps this order.
         */
        public static final int[] AppticsImageAnnotation = {2130968662, 2130968673, 2130968678, 2130969991, 2130969992, 2130970041, 2130970042};
        /**
         * Each index names a position in the array above and in the TypedArray, e.g. index 5 reads
         * the value for attr.scribblePaintColor (2130970041, element 5); reordering the array
         * without changing these indexes would read the wrong attribute.
         */
        public static final int AppticsImageAnnotation_appticsDrawable = 0;
        public static final int AppticsImageAnnotation_appticsUri = 1;
        public static final int AppticsImageAnnotation_arrowFillColor = 2;
        public static final int AppticsImageAnnotation_rectanglePaintColor = 3;
        public static final int AppticsImageAnnotation_rectanglePaintStrokeWidth = 4;
        public static final int AppticsImageAnnotation_scribblePaintColor = 5;
        public static final int AppticsImageAnnotation_scribblePaintStrokeWidth = 6;
    }
}
