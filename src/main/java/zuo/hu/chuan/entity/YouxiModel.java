/*
 * LitePal-persisted record with nine public string columns, all null until set.
 */
package zuo.hu.chuan.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel  extends LitePalSupport {
    public String huamian;
    public String biaoqian;
    public String image;
    public String title;
    public String renqi;
    public String type;
    public String yunyingshang;
    public String score;

    public String sysId;
}
