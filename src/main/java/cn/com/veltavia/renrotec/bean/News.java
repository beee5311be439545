/*
 * Holds one news item: its id, title, time as a long, and content.
 */
package cn.com.veltavia.renrotec.bean;

public class News {

    public String id;
    public String title;
    public long time;
    public String content;
}
