package com.obbetor.ikatsi.utils;

public class Constant {

    /**
     * Used as the Logcat tag.
     */
    public static String LOG = "AlumniPortalApp";

    public static String TITLE_ACTIVITY = "News";

    /**
     * Needs the trailing slash, since callers append "tq" directly.
     */
    public static String BASE_URL_SPREAD_SHEET = "https://spreadsheets.google.com/";

    public static String BASE_URL = "https://www.alumni-portal.example/wp-json/";

    /**
     * Category slugs of the posts endpoint's filter[category_name].
     */
    public static String CATEGORY_NEWS = "news";

    public static String CATEGORY_LIVE_EVENT = "live-event";

    public static String QUERY_ABOUT = "about";

    public static String KEY_SPREAD_SHEET = "alumni-database";

    /**
     * Shown for transport failures, and for empty or unreadable bodies.
     */
    public static final String ERROR_NETWORK = "Failed, please check your internet connection";
}
