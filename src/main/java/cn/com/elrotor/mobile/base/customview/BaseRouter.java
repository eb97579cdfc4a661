/*
 * Mutable, serializable bag of navigation values that can travel in an Intent or Bundle; it has no
 * behaviour, so readers decide what each field means.
 */
package cn.com.elrotor.mobile.base.customview;

import java.io.Serializable;

/**
 * Where a tap on a list item leads: the news, channel and display values IntentUtil opens it with.
 */
public class BaseRouter implements Serializable {
    /**
     * String fields start empty rather than null, so readers need no null check; only
     * didForAiRefresh has no initializer and starts null.
     */
    public String newsId = "";
    public String title = "";
    public String classId = "";
    public String classCn = "";
    public String url = "";
    public String smallPicUrl = "";
    public String absContent = "";
    public String toppic = "";
    public String BigPic = "";
    public String witnessJson = "";
    public String didForAiRefresh;
    public int isAtlas;
    public int IsBigPic;
    public int columnId;
    public int flag;
    public int from;
    public int zt;
    public long publishTime;
    public boolean isOpenPl;
    public boolean isWZ;
}
