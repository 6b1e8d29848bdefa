package com.ixleria.ccl;

import java.util.Locale;

/**
 * Simple interface for application wide constants.
 */
public interface WebConstants {

    /** Global indicator to run in Development/QA mode. */
    public static final boolean DEVELOP = true;

    /** Global indicator for page caching. */
    public static final boolean CACHING_ENABLED = false;

    public static final String BASE_IMAGE_URL = "/images";

    /** Default extension for images. */
    public static final String DEFAULT_IMAGE_EXT = ".png";

    /** The filename of the stage indicator image (for running tasks). */
    public static final String STAGE_INDICATOR_IMAGE_RUNNING = "process";

    /** The filename of the stage indicator image (for finished tasks). */
    public static final String STAGE_INDICATOR_IMAGE_FINISHED = "check";

    /** The filename of the stage indicator image (for pending tasks). */
    public static final String STAGE_INDICATOR_IMAGE_TODO = "clipboard-empty";

    /** The filename of the stage indicator image (for error tasks). */
    public static final String STAGE_INDICATOR_IMAGE_ERROR = "error";

    /** The size of the stage indicator images. */
    public static final String STAGE_INDICATOR_IMAGE_SIZE = "small";

    /** The default Ajax indicator (i.e. when no action is ongoing). */
    public static final String AJAX_INDICATOR_NEUTRAL = "neutral";

    /**
     * The Ajax indicator used during action execution.
     */
    public static final String AJAX_INDICATOR_ACTIVE = "enabled";

    /** The default security redirect page. */
    public static final String DEFAULT_SECURITY_REDIRECT = "/";

    /** Indicates that remember me is allowed. */
    public static final boolean REMEMBER_ME_ENABLED = true;

    /** Page auto refresh timeout in seconds (1h). */
    public static final int PAGE_AUTO_REFRESH = 3600;

    /** The spring logout entry. */
    public static final String SPRING_LOGOUT_REDIRECT = "/j_spring_security_logout";

    /**
     * Separator string used for filter values.
     **/
    public static final String FILTER_VALUES_SEP = ",";

    /**
     * Regular expression based filter value separator.
     **/
    public static final String FILTER_VALUES_SEP_REGEXP = "\\,";

    /** Double dash string for presentation layer. */
    public static final String DOUBLE_DASH_STRING = "--";

    /** Format string for "x out of y" values. */
    public static final String X_OUT_OF_Y_FORMAT = "%d / %d";

    /** Format string for a value followed by a parenthesized value. */
    public static final String VALUE_PAREN_FORMAT = "%s (%s)";

    /** Empty string. */
    public static final String EMPTY_STRING = "";

    /** The name of the ZK data bound template attribute. */
    public static final String ZK_DATABOUND_TEMPLATE_ATTR = "zkplus.databind.TEMPLATE";

    /** The ID of the recommendation refresh event queue. */
    public static final String RECOMMENDATION_REFRESH_EVENT_QUEUE =
    "recommendation-refresh-event-queue";

    /** The name of the recommendation refresh event. */
    public static final String RECOMMENDATION_REFRESH_EVENT =
    "recommendation-refresh-event";

    /** The name of the recommendations dismissed event. */
    public static final String RECOMMENDATIONS_DISMISSED_EVENT = "onRecommendationsDismissed";

    /** The name of the recommendation dismissed event. */
    public static final String RECOMMENDATION_DISMISSED_EVENT = "onRecommendationDismissed";

    /** The name of the recommendations refreshed event. */
    public static final String RECOMMENDATIONS_REFRESHED_EVENT = "onRecommendationsRefreshed";

    /** The name of the recommendation refreshed event. */
    public static final String RECOMMENDATION_REFRESHED_EVENT = "onRecommendationRefreshed";

    /** The ID of the dashboard instance refresh event queue. */
    public static final String DASHBOARD_INSTANCE_REFRESH_EVENT_QUEUE =
    "dashboard-instance-refresh-event-queue";

    /** The name of the dashboard instance refresh event. */
    public static final String DASHBOARD_INSTANCE_REFRESH_EVENT =
    "dashboard-instance-refresh-event";

    /** The ID of the dashboard license refresh event queue. */
    public static final String DASHBOARD_LICENSE_REFRESH_EVENT_QUEUE =
    "dashboard-license-refresh-event-queue";

    /** The name of the dashboard license refresh event. */
    public static final String DASHBOARD_LICENSE_REFRESH_EVENT =
    "dashboard-license-refresh-event";

    /** The ID of the instance properties refresh event queue. */
    public static final String INSTANCE_PROPERTIES_REFRESH_EVENT_QUEUE =
    "instance-properties-refresh-event-queue";

    /** The name of the instance properties refresh event. */
    public static final String INSTANCE_PROPERTIES_REFRESH_EVENT =
    "instance-properties-refresh-event";

    /** The ID of the user notification event queue. */
    public static final String USER_NOTIFICATION_EVENT_QUEUE =
    "user-notification-event-queue";

    /** The name of the user notification event. */
    public static final String USER_NOTIFICATION_EVENT =
    "user-notification-event";

    /** The ID of the tag refresh event queue. */
    public static final String TAG_REFRESH_EVENT_QUEUE =
    "tag-refresh-event-queue";

    /** The name of the tag refresh event. */
    public static final String TAG_REFRESH_EVENT =
    "tag-refresh-event";

    /** The ID of the dashboard sidebar event queue. */
    public static final String DASHBOARD_SIDEBAR_EVENT_QUEUE =
    "dashboard-sidebar-event-queue";

    /** The name of the automatic registration changed event. */
    public static final String AUTO_REGISTRATION_CHANGED_EVENT =
    "onAutoRegistrationChanged";

    /** The name of the cookie containing the session id. */
    public static final String CWF_SESSION_ID_COOKIE_NAME = "cwf-session-id";

    /** Name of the cookie containing the session id, username and culture for common web framework. */
    public static final String IXLERIA_CWF_COOKIE_NAME = "ixleria-cwf-session";

    /** The name of the username key in the cookie for common web framework. */
    public static final String IXLERIA_CWF_COOKIE_USERNAME_KEY = "ixleria-cwf-username";

    /** The name of the selected locale key in the cookie for common web framework. */
    public static final String IXLERIA_CWF_COOKIE_SELECTED_LOCALE_KEY = "ixleria-cwf-selectedLocale";

    /** The name of the key value delimiting string in the cookie for common web framework. */
    public static final String IXLERIA_CWF_COOKIE_KEY_VALUE_DELIMITER = "=";

    /** The name of the values delimiting string in the cookie for common web framework. */
    public static final String IXLERIA_CWF_COOKIE_VALUES_DELIMITER = ":";

    /** Maximum age of the cookies set for the application, in seconds (one year). */
    public static final Integer COOKIE_MAX_AGE = 31536000;

    /** Default selected locale. **/
    public static final Locale SELECTED_LOCALE = Locale.ENGLISH;

    /** The user parameter used in the login form. */
    public static final String LOGIN_USER_PARAMETER = "user";

    /** Name of the welcome file for common web framework. */
    public static final String CWF_WELCOME_FILE = "/overview.zul";

    /** The URL patterns to exclude from redirection and session checks. */
    public static final String[] REDIRECT_EXCLUSION_REGEXS = {
        // skip redirection and session checks for favicon
        "^.*favicon.ico$",
        // skip redirection and session checks for ZK ajax requests.
        "^https?://[^/]+/zkau.*$",
        // skip redirection and session checks for the images folder.
        "^https?://[^/]+/images.*$",
        // skip redirection and session checks for the style sheets folder.
        "^https?://[^/]+/css.*$",
        // skip redirection and session checks for the fonts folder.
        "^https?://[^/]+/fonts.*$",
        // skip redirection and session checks for the login page.
        "^https?://[^/]+/login.*$",
        // skip redirection and session checks for Spring Security login processing url.
        ".*j_spring_security_check.*",
        // skip redirection and session checks for Microsoft Windows (R) Negotiate authentication check url.
        ".*j_negotiate_check.*"};

    /** Indicates that token expiry is enforced. */
    public static final boolean ENFORCE_TOKEN_EXPIRY = true;

    /** The default Admin widget URI. */
    public static final String ADMIN_WIDGET_PACKAGE_URI = "/widgets/admin-widget.zul";

    /** The Error widget URI. */
    public static final String ADMIN_WIDGET_PACKAGE_URI_NOT_FOUND = "/widgets/error-widget.zul";

    public static final String ROOT_PATH = "/~.";

    /** Unique id for Overview View. */
    public static final int OVERVIEW_ID = 1;

    /** Unique id for Details View. */
    public static final int DEATILSVIEW_ID = 2;

    /** Name for Overview View. */
    public static final String OVERVIEW_NAME = "DashboardOverview";

    /** Name for Details View. */
    public static final String DEATILSVIEW_NAME = "DashboardDetailsView";

    /** Start index of the product order. */
    public static final int PRODUCT_ORDER_START_INDEX = 2;

    /** Name of the first instance of the Product. */
    public static final String PRODUCT_FIRST_INSTANCE_NAME = "firstinstance";

    /** URI for Overview View. */
    public static final String OVERVIEW_URI = "overview";

    /** URI for Detail View. */
    public static final String DETAILS_VIEW_URI = "detailsview";

    /** URI for Alerts View. */
    public static final String ALERTS_VIEW_URI = "alerts";

    /** Unique id for the dashboard role. */
    public static final int DASHBOARD_ROLE_ID = 1;

    /** Session key to store widget related configurations to be consumed by widgets. */
    public static final String DASHBOARD_CONFIGURATION_SESSION_IDENTIFIER = "WidgetSettings";

    /** Session key to store common widget related configurations to be consumed by widgets. */
    public static final String COMMON_WIDGET_CONFIGURATION_SESSION_IDENTIFIER = "commonSettings";

    /** Name of the event to invalidate the product cache. */
    public static final String INVALIDATE_PRODUCT_CACHE = "InvalidateCacheProduct";

    /** Msg displayed when width entered is in invalid format. */
    public static final String INVALID_WIDTH = "Width must be in valid percentage format";

    /** Background Thread pool size. */
    public static final int BACKGORUND_THREAD_POOL_SIZE = 5;

    /** Percentage character to be appended to all percentage figures. */
    public static final String PERCENTAGE_CHARACTER = "%";

    /** Percentage figure equivalent to 100. */
    public static final int TOTAL_PERCENTAGE = 100;

    /** Default decimal precision while using String.format. */
    public static final String PRECISION_TWO = "%.2f";
    /**Request timeout in milliseconds. */
    public static final Integer HTTP_CONNECTION_TIMEOUT = 60000;

    /**Socket connection timeout in milliseconds. */
    public static final Integer HTTP_SOCKET_CONNECTION_TIMEOUT = 60000;

    // Sessionkey for tag dialog
    public static final String DASHBOARD_FILTERED_TAGS_SESSIONKEY = "widgetTagSettings";

    // Key for filteredtags in tagdialog
    public static final String DASHBOARD_FILTERED_TAGS_KEY = "selectedTags";

    // Key use to get searchtext in tagdialog
    public static final String DASHBOARD_SERACH_TEXT_KEY = "searchText";

    // Sessionkey for managetag
    public static final String MANAGE_TAGS_SESSIONKEY = "filteredTags";

    // Key for managetag
    public static final String FILTERED_TAG_KEY = "filteredTagsKey";

    // Sessionkey for the tag search string
    public static final String MANAGE_TAGS_SEARCH_SESSIONKEY = "tagSearchString";

    // Key to get search text in managetag
    public static final String MANAGE_TAGS_DATA_SEARCH_KEY = "tagSearchKey";

    // Sessionkey for filteredinstances in managetag
    public static final String FILTERED_INSTANCES = "filteredInstancesSessionKey";

    // Key for filteredinstances in managetag
    public static final String FILTERED_INSTANCES_KEY = "filteredInstancesDataKey";

    // Time format in date and time
    public static final String DATE_TIME_FORMAT = "%I:%M %p";

    /** Symbol of each point in the line chart. */
    public static final String POINT_SYMBOL = "circle";

    /** Colors used for plot bands. */
    public static final String[] PLOT_COLORS = new String[] {"rgba(255,0,0,0.15)",
        "rgba(0,255,0,0.15)", "rgba(0,0,255,0.15)", "rgba(255,255,155, 0.15)"};

    /** Indicates whether line chart is to be plotted with plot bands or not. */
    public static final boolean LINE_PLOT_BAND = true;

    /** Indicates Whether stacked chart is to be plotted with plot bands or not. */
    public static final boolean STACKEDBAR_PLOT_BAND = true;

    /** Default solid gauge pane size. **/
    public static final String SOLID_GAUGE_PANE_SIZE = "120%";

    /** Default solid gauge pane inner radius. **/
    public static final String SOLID_GAUGE_PANE_INNER_RADIUS = "80%";

    /** Default solid gauge pane outer radius. **/
    public static final String SOLID_GAUGE_PANE_OUTER_RADIUS = "100%";

    /** Default solid gauge series color. **/
    public static final String SOLID_GAUGE_SERIES_COLOR = "blue";

    /** Default solid gauge pane background color. **/
    public static final String SOLID_GAUGE_PANEBACKGROUND_COLOR = "#cecece";

    /** Filter data model key. */
    public static final String FILTER_DATAMODEL_KEY = "FilterDataModel";
}
