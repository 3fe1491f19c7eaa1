package zuo.hu.chuan.entity;

public class ApiConfig {
    // 后端接口地址; the system property api.baseUrl points it elsewhere
    public static String baseUrl = System.getProperty("api.baseUrl", "http://203.0.113.10/m/");

    /**
     * Relative paths, meant to follow baseUrl, which already ends in a slash.
     */
    public static final String queryConfigByKey = "api/queryConfigByKey";
    public static final String getPolicyInfo = "api/getPolicyInfo";
    public static final String addFeedback = "api/addFeedback";

}
