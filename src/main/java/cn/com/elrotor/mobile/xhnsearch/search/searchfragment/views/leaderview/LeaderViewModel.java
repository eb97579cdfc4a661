package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.leaderview;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.db.tables.XZ_leader;

import java.util.List;

/**
 * Display data for LeaderView, plus the leader record handed to the detail screen. highlightedName
 * and leader start as empty objects, so binding and JSON conversion get a non-null value.
 */
public class LeaderViewModel extends BaseViewModel {
    public String name;
    public SpannableStringBuilder highlightedName = new SpannableStringBuilder();
    public String avatarUrl;
    public String position;
    public List<String> tags;
    public String intro;

    public XZ_leader leader = new XZ_leader();
}
