/*
 * LitePal-persisted record with two string columns: image and title.
 */
package zuo.hu.chuan.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {
    public String image;
    public String title;

}
