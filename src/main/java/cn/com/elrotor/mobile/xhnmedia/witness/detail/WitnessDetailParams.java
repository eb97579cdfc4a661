/*
 * Serializable so that WitnessDetailActivity can pass it in the fragment's argument Bundle;
 * numbers are kept as text, as that activity reads them.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail;

import cn.com.elrotor.mobile.common.beans.Witness;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What the witness detail pages through: the videos already loaded (videoList, shown from
 * position), the last page loaded (page) and the list they come from, which gives the next pages:
 * a channel (firstPageId = class id, playId = order, type = refresh time), an author (isPersonal,
 * userId), the user's own videos in one status (isManage), a search (isSearch, keyword) or the
 * videos beside a news item (isNews, newsId).
 */
public class WitnessDetailParams implements Serializable {
    public ArrayList<Witness> videoList = new ArrayList<>();
    public String position = "0";
    /**
     * The default "1" means page 1 counts as loaded; the activity sets "0" for news, so page 1 is
     * still to come.
     */
    public String page = "1";
    public String firstPageId = "0";
    public String playId = "0";
    public String type = "";
    public boolean isPersonal;
    public String userId = "";
    public boolean isManage;
    public String status = "0";
    public boolean isSearch;
    public String keyword = "";
    public boolean isNews;
    public String newsId = "";
    /**
     * WitnessDetailActivity never sets this, so it starts false there.
     */
    public boolean isLoadMoreDisabled;
}
