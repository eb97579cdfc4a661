/*
 * Plain set of public fields describing a news list, filled by whoever opens the list and read by
 * the fragment. Any string left unset is null, any int is 0 and isHomeList is false.
 */
package cn.com.elrotor.mobile.common.router.newslist;

import java.io.Serializable;

/**
 * What a news list fragment shows; handed to it as a Serializable argument (or as json).
 * listType and type take NewsListType values.
 */
public class NewsListParams implements Serializable {
    public String title;

    public String classId;

    public String id;

    public String keyword;

    public String label;

    public String lbo;

    public String source;

    public String url;

    public int listType;

    public int type;

    public int channelType;

    /**
     * The list is the home tab's own list (its scroll state drives the bottom news button).
     */
    public boolean isHomeList;
}
