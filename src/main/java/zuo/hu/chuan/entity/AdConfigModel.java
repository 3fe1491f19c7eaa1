/*
 * Mutable holder for a server reply: an int status code, a message, two int flags (closeAd,
 * vacation) and a string map in obj. Nothing in the class sets code; the three constants give
 * codes a caller can compare it with. Unset ints read 0, and msg and obj read null.
 */
package zuo.hu.chuan.entity;

import java.util.Map;

public class AdConfigModel {
    /* 成功 */
    public static final int SUCCESSCODE = 200;
    /* 账号已存在 */
    public static final int USEREXISTCODE = 1;
    /* 失败 */
    public static final int ERRORCODE = 0;


    private int code;         // 状态码
    private String msg;     // 信息
    private int closeAd;
    private int vacation;

    /**
     * Keeps the map reference passed to setObj as is, so later changes to that map show through
     * getObj.
     */
    private Map<String, String> obj;

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }


}
