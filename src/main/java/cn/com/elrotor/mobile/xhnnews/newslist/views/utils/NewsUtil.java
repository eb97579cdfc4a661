/*
 * Helpers for news list views; isValidDingyue treats a null channel as invalid and accepts only
 * isArea equal to 1.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.utils;

import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;

/**
 * 新闻列表的小工具
 */
public final class NewsUtil {
    private NewsUtil() {
    }

    /**
     * 本地订阅的地区频道（isArea 1）才在列表头部显示城市卡片
     */
    public static boolean isValidDingyue(Dingyue_list dingyueList) {
        return dingyueList != null && dingyueList.getIsArea() == 1;
    }
}
