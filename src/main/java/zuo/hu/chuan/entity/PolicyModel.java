/*
 * Public-field reply shape; obj is null until something assigns it.
 */
package zuo.hu.chuan.entity;

public class PolicyModel {
    /* 成功 */
    public static final int SUCCESSCODE = 200;
    /* 账号已存在 */
    public static final int USEREXISTCODE = 1;
    /* 失败 */
    public static final int ERRORCODE = 0;

    public Obj obj;
    public int code;         // 状态码
    public String msg;     // 信息


    /**
     * Nested payload holding just the policy content text.
     */
    public static class Obj{
        public String privContent;
    }
}
