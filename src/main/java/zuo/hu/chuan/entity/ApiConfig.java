package zuo.hu.chuan.entity;

public class ApiConfig {
    // 后端接口地址
    public static final String baseUrl = "http://203.0.113.10/m/";

    /**
     * Relative paths, meant to follow baseUrl, which already ends in a slash.
     */
    public static final String queryConfigByKey = "api/queryConfigByKey";
    public static final String getPolicyInfo = "api/getPolicyInfo";

}
