/*
 * A plain holder for one watch-TV programme. Every field starts as an empty string rather than
 * null, so emptiness can be tested without a null check.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean;

/**
 * One programme of the watch-TV tab (replay, preview or live item): picture, title, summary, the
 * page it opens and its start time (livestarts in ms as text, else livestartime as shown).
 */
public class WatchTvListBean {
    public String picurl = "";
    public String title = "";
    public String abscontent = "";
    public String url = "";
    public String livestarts = "";
    public String livestartime = "";
}
