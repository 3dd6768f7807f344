/*
 * Holds the app's shared constants as static finals: string keys for stored or passed values, and
 * integer codes in two groups, request codes and result codes. Nothing here has behaviour; other
 * classes read the fields directly, as MyApplication does when it loads the saved token through
 * PreferenceUtils under TOKEN. A key is matched by its string value, so two constants with equal
 * values would reach the same stored entry, and a new key needs a value not already used. Each
 * integer group likewise keeps its values distinct so a receiver can tell one code from another.
 */
package com.lanrilia.pdf_two.global;

public class AppConstant {

    /**
     * Its value differs from TOKEN below; MyApplication restores the token under TOKEN, not under
     * this key, so the two must not be swapped.
     */
    public static final String ACCESS_TOKEN = "access_token";

    /**
     * Kept exactly as spelled; the value is a plain display string, not a key.
     */
    public static final String DEVER_NAME = "Paper";

    public static final String APP_CODE = "pdf_edit_two";

    /**
     * Display name of the app as a literal Chinese string; it is not used as a storage key.
     */
    public static final String APP_NAME = "PDF编辑";

    /**
     * 微信 APP_ID
     */
    public static final String APPID_WX = "YOUR_WX_APP_ID";
    /**
     * Sits next to APPID_WX and, like it, is a configuration value rather than a storage key.
     */
    public static final String APPID_WX_USER_ID = "YOUR_WX_USER_ID";

    /**
     * Differs from APP_SWITCH_KEY_WORD further down only by its suffix and letter case; string
     * keys compare case-sensitively, so they name two separate entries.
     */
    public static final String APP_SWITCH_KEY_WORD_01 = "APP_SWITCH_KEY_WORD_01";

    public static final String MENU_SHOW_HIDE = "MENU_SHOW_HIDE";

    /**
     * Keys with the lrucache_ prefix share one naming pattern; keeping the prefix keeps the family
     * easy to find when adding a new cache key.
     */
    public static final String LRUCACHE_SYSTEM_MESSAGES = "lrucache_system_messages"; //通知

    public static final String THEME_STYLE = "theme_style"; //主题
    public static final String HOME_CURRENT_TAB_POSITION = "HOME_CURRENT_TAB_POSITION"; //首页TAB的位置

    public static final String FONT_SIZE = "font_size";
    public static final String FRIST_LOGIN = "frist_login";
    public static final String FILTER_KEYWORDS = "filter_keywords"; //过滤关键词
    public static final String ONLY_WIFI_LOAD_PHOTO = "only_wifi_load_photo";
    public static final String KEYWORDTYPE_LIST = "keywordtype_list";

    /**
     * Numbered home-list keys run from 1 to 10, with 6 split into 6_1 and 6_2 and extra OTHER and
     * ALL entries, so each of them addresses its own entry.
     */
    public static final String LRUCACHE_FRAGMENT_HOME_RECYCLER_1 = "lrucache_fragment_home_recycler_1";
    public static final String LRUCACHE_FRAGMENT_HOME_RECYCLER_2 = "lrucache_fragment_home_recycler_2";
    public static final String LRUCACHE_FRAGMENT_HOME_RECYCLER_3 = "lrucache_fragment_home_recycler_3";
    public static final String LRUCACHE_FRAGMENT_HOME_RECYCLER_4 = "lrucache_fragment_home_recycler_4";
    public static final String LRUCACHE_FRAGMENT_HOME_RECYCLER_5 = "lrucache_fragment_home_recycler_5";
    public static final String LRUCACHE_FRAGMENT_HOME_RECYCLER_6_1 = "lrucache_fragment_home_recycler_6_1";
    public static final String LRUCACHE_FRAGMENT_HOME_RECYCLER_6_2 = "lrucache_fragment_home_recycler_6_2";
    public static final String LRUCACHE_FRAGMENT_HOME_RECYCLER_7 = "lrucache_fragment_home_recycler_7";
    public static final String LRUCACHE_FRAGMENT_HOME_RECYCLER_8 = "lrucache_fragment_home_recycler_8";
    public static final String LRUCACHE_FRAGMENT_HOME_RECYCLER_9 = "lrucache_fragment_home_recycler_9";
    public static final String LRUCACHE_FRAGMENT_HOME_RECYCLER_10 = "lrucache_fragment_home_recycler_10";
    public static final String LRUCACHE_FRAGMENT_HOME_RECYCLER_OTHER = "lrucache_fragment_home_recycler_other"; //数据缓存 其他
    public static final String LRUCACHE_FRAGMENT_HOME_RECYCLER_ALL = "lrucache_fragment_home_recycler_all"; //全部数据
    /**
     * Alarm keys follow the same pattern as the home-list keys, with numbered entries 1 to 3 plus
     * an ALL entry.
     */
    public static final String LRUCACHE_FRAGMENT_HOME_ALARM_1 = "lrucache_fragment_home_alarm_1";
    public static final String LRUCACHE_FRAGMENT_HOME_ALARM_2 = "lrucache_fragment_home_alarm_2";
    public static final String LRUCACHE_FRAGMENT_HOME_ALARM_3 = "lrucache_fragment_home_alarm_3";
    public static final String LRUCACHE_FRAGMENT_HOME_ALARM_ALL = "lrucache_fragment_home_alarm_all";
    public static final String LRUCACHE_FRAGMENT_ALARM_CONSENSUS = "lrucache_fragment_alarm_consensus";

    public static final String LRUCACHE_BILL_HISTORY_LIST = "lrucache_bill_history_list";
    public static final String LRUCACHE_REPORT_LIST = "lrucache_report_list";
    public static final String LRUCACHE_PLAN_LIST_LIST = "lrucache_plan_list_list";

    /**
     * The tab-title key and the separate _KEY variant have different values, so they address
     * different entries even though their names overlap.
     */
    public static final String LRUCACHE_FRAGMENT_ALARM_TAB_TITLE = "lrucache_fragment_alarm_tab_title";
    public static final String LRUCACHE_ACTIVITY_ALARM_TAB_TITLE = "lrucache_activity_alarm_tab_title";
    public static final String LRUCACHE_ACTIVITY_ALARM_TAB_TITLE_KEY = "lrucache_activity_alarm_tab_title_key";

    /*** activity 市场 ***/
    public static final String LRUCACHE_ACTIVITY_MARKET_SEARCH_HISTORY = "lrucache_activity_market_search_history";

    /*** activity 最近浏览 ***/
    public static final String LRUCACHE_ACTIVITY_HISTORY_MINE_RECYCLER_ALL = "lrucache_activity_history_mine_recycler_all";

    public static final String LRUCACHE_FRAGMENT_COLLECT = "lrucache_fragment_collect";

    /*** activity 收藏 ***/
    public static final String LRUCACHE_ACTIVITY_COLLECT_MINE_RECYCLER_ALL = "lrucache_activity_collect_mine_recycler_all";

    /*** activity 我的消息 ***/
    public static final String LRUCACHE_ACTIVITY_MESSAGES_MINE_RECYCLER_ALL = "lrucache_activity_messages_mine_recycler_all";

    /*** activity 我的点赞 ***/
    public static final String LRUCACHE_ACTIVITY_LIKE_MINE_RECYCLER_ALL = "lrucache_activity_like_mine_recycler_all";

    public static final String LRUCACHE_ACTIVITY_DMARKET_MEDIUM_RECYCLER_ALL = "lrucache_activity_dmarket_medium_recycler_all";
    public static final String LRUCACHE_ACTIVITY_COLUMN_DMARKET_BODY_RECYCLER_ALL = "lrucache_activity_column_dmarket_body_recycler_all";
    /*** 搜索历史记录 ***/
    public static final String LRUCACHE_ACTIVITY_DMARKET_BODY_SEARCH_HISTORY= "lrucache_activity_dmarket_body_search_history";

    /*** 新闻 ***/
    public static final String NEWS_CHANNEL_CHANGED = "NEWS_CHANNEL_CHANGED"; //频道集合是否有变化
    public static final String NEWS_LIST_TO_TOP = "NEWS_LIST_TO_TOP"; //新闻列表刷新到top
    public static final String NEWS_ID = "news_id";
    public static final String NEWS_TYPE = "news_type";
    public static final String CHANNEL_POSITION = "channel_position"; //频道位置
    public static final String CHANNEL_MINE = "CHANNEL_MINE"; //频道 管理中 的【我的】
    public static final String CHANNEL_MORE = "CHANNEL_MORE"; //频道 管理中 的【更多】
    public static final String CHANNEL_SWAP = "CHANNEL_SWAP"; //频道移动 切换

    public static final String HOME_ITEM_DATETIME = "home_item_datetime";

    /*** 市场行情 ***/
    public static final String MARKET_DATA_TYPE = "market_data_type";
    public static final String MARKET_SELECT_TYPE = "market_select_type";
    public static final String MARKET_DETAILS_VISIBLE_PRICE_OR_YIELD = "market_details_visible_price_or_yield";

    /**
     * The FRIST_ keys share one spelled prefix; new keys in this group should use the same
     * spelling so lookups match.
     */
    public static final String FRIST_DETAILS = "frist_details";
    public static final String FRIST_DETAILS_SHOW_DIALOG_DEADLINE = "frist_details_show_dialog_deadline";
    public static final String FRIST_DETAILS_SHOW_DIALOG_DEADLINE_WEEK = "frist_details_show_dialog_deadline_week";
    public static final String FRIST_ENTER_MAIN_PRIVATE_AGREE = "frist_enter_main_private_agree";

    /**
     * MyApplication.onCreate reads the saved token under this key, with an empty string as
     * default.
     */
    public static final String TOKEN = "token";

    /**
     * MyApplication.onCreate restores only TOKEN; its device_token field starts empty and is not
     * loaded from this key there.
     */
    public static final String DEVICE_TOKEN = "device_token";

    public static final String APP_SWITCH_KEY_WORD = "app_switch_key_word";


    // 通用定义 start
    public static final int SIFT_ACTIVITY_REQUEST_CODE = 1001;
    public static final int PLAN_SIFT_ACTIVITY_REQUEST_CODE = 1002;

    public static final int HOME_MIN_TIP_ACTIVITY_REQUEST_CODE = 1006;
    public static final int FORGET_PASSWORD_CODE_ACTIVITY_REQUEST_CODE = 1005;
    public static final int INFORMATION_REGISTER_CODE_ACTIVITY_REQUEST_CODE = 1008;
    public static final int INFORMATION_LOCATION_CODE_ACTIVITY_REQUEST_CODE = 1004;
    public static final int PHONE_LOCATION_CODE_ACTIVITY_REQUEST_CODE = 1003;
    /**
     * The only request code outside the 1000 range; its value 10 does not clash with any other
     * request code here.
     */
    public static final int REQUEST_SETTING_NOTIFICATION = 10;
    public static final int LOGIN_ACTIVITY_REQUEST_CODE = 1000;
    public static final int ALARM_MIN_TIP_ACTIVITY_REQUEST_CODE = 1007;

    /**
     * Five consecutive codes, 1010 to 1014, one per numbered target.
     */
    public static final int DMARKET_BODY_REQUEST_CODE_ONE = 1010; //点击跳转内文 1
    public static final int DMARKET_BODY_REQUEST_CODE_TWO = 1011; //点击跳转内文 2
    public static final int DMARKET_BODY_REQUEST_CODE_THREE = 1012; //点击跳转内文 3
    public static final int DMARKET_BODY_REQUEST_CODE_FOUR = 1013; //点击跳转内文 4
    public static final int DMARKET_BODY_REQUEST_CODE_FIVE = 1014; //点击跳转内文 5


    /**
     * Result codes 100 to 110 are a separate group from the request codes above, and each value
     * within the group is distinct.
     */
    public static final int CONFIRM_APPLY_USE_RESULT_OK = 100;
    public static final int HOME_FRAGMENT_SIFT_FILTER_COUNT_OK = 101;
    public static final int HOME_FRAGMENT_SIFT_KEY_WORD_COUNT_OK = 102;
    public static final int CONFIRM_PHONE_LOCATION_CODE_RESULT_OK = 103;
    public static final int HOME_FRAGMENT_SIFT_KEY_WORD_COUNT_CANCEL = 104;
    public static final int CONFIRM_HOME_MIN_TIP_CODE_RESULT_OK = 106;
    public static final int CONFIRM_PHONE_REGISTER_CODE_RESULT_OK = 108;
    public static final int CONFIRM_DMARKET_BODY_REQUEST_CODE_RESULT_OK = 110;
    // 通用定义 end
}
