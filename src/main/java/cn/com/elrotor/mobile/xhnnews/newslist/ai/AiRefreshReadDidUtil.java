/*
 * Keeps two lists of positive integer article ids in shared preferences, each stored as a JSON
 * array. One is a rolling read list capped at MAX_READ_DIDS entries, which grows by merging. The
 * other holds the ids of the most recently loaded page and is replaced on each save. Both getters
 * strip the array brackets, so callers receive a comma-separated string such as "12,34", or null
 * when nothing usable is stored.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.ai;

import android.text.TextUtils;
import android.util.Log;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.utils.MathUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description:  智能刷新已读文章工具 该工具自动管理 分页加载的did 和 从推荐流获取的did
 * </p>
 */
public final class AiRefreshReadDidUtil {

    private AiRefreshReadDidUtil() {
    }

    /**
     * 保存已读文章ID 保存到本地  最多保存200条
     *
     * @param addDids 新增的已读文章ID
     */
    public static void saveReadDids(ArrayList<String> addDids) {
        // The stored value is a JSON integer array, or the empty string when nothing was saved yet
        // or after clearReadDids.
        String savedDid = SharedPreferencesTools.getCommonDataString(READ_DID_KEY, "");
        Log.d(READ_DID_KEY, "savedDid:" + savedDid + " addDids" + GsonUtils.toJson(addDids));
        ArrayList<Integer> resultReadDids = new ArrayList<>();
        if (!TextUtils.isEmpty(savedDid)) {
            Type type = new TypeToken<List<Integer>>() {
            }.getType();
            ArrayList<Integer> saveRead = GsonUtils.fromLocalJson(savedDid, type);
            if (saveRead != null && saveRead.size() > 0) {
                resultReadDids.addAll(saveRead);
            }
        }
        // New ids are appended after the saved ones. Strings rejected by MathUtil.isInteger,
        // values not above zero, and ids already in the list are skipped, so each id appears once
        // and keeps its first position.
        for (String localDid : addDids) {
            //保存到本地的  去重 去0
            if (MathUtil.isInteger(localDid) && !resultReadDids.contains(Integer.valueOf(localDid)) && Integer.valueOf(localDid) > 0) {
                resultReadDids.add(Integer.valueOf(localDid));
            }
        }
        String resultDids = "";
        //最多保存200条did
        if (resultReadDids.size() <= MAX_READ_DIDS) {
            resultDids = GsonUtils.toJson(resultReadDids);
        } else {
            //限制最大200条
            resultDids = GsonUtils.toJson(resultReadDids.subList(resultReadDids.size() - MAX_READ_DIDS, resultReadDids.size()));
        }
        Log.d(READ_DID_KEY, "resultDids:" + resultDids);
        SharedPreferencesTools.setCommonDataString(READ_DID_KEY, resultDids);
    }

    /**
     * 获取上一页的did(分页加载情况)
     */
    public static String getLastPagedDids() {
        // A stored "[12,34]" becomes "12,34", while a stored "[]" becomes "" and is returned as
        // null.
        String dids = SharedPreferencesTools.getCommonDataString(LAST_PAGED_DIDS_KEY, "")
                .replace("[", "")
                .replace("]", "");
        Log.d(LAST_PAGED_DIDS_KEY, dids);
        if (TextUtils.isEmpty(dids)) {
            return null;
        }
        return dids;
    }

    /**
     * 获取已读文章ID
     */
    public static String getReadDids() {
        // After clearReadDids the stored value is "", so this returns null until saveReadDids runs
        // again.
        String dids = SharedPreferencesTools.getCommonDataString(READ_DID_KEY, "")
                .replace("[", "")
                .replace("]", "");
        Log.d(READ_DID_KEY, dids);
        if (TextUtils.isEmpty(dids)) {
            return null;
        }
        return dids;
    }

    /**
     * 清除已读文章did
     */
    public static void clearReadDids() {
        SharedPreferencesTools.setCommonDataString(READ_DID_KEY, "");
    }

    /**
     * 保存上一页的did(分页加载情况)
     */
    public static void saveLastPagedDids(List<BaseViewModel> newsList) {
        // Unlike saveReadDids, this overwrites the previous value instead of merging. A null or
        // empty list stores "[]", which getLastPagedDids reports as null.
        ArrayList<Integer> dids = new ArrayList<>();
        if (newsList != null && newsList.size() > 0) {
            for (BaseViewModel baseViewModel : newsList) {
                // Items whose didForAiRefresh is not an integer or is not above zero are skipped.
                // Duplicates are kept here.
                if (MathUtil.isInteger(baseViewModel.router.didForAiRefresh) && Integer.valueOf(baseViewModel.router.didForAiRefresh) > 0) {
                    dids.add(Integer.valueOf(baseViewModel.router.didForAiRefresh));
                }
            }
        }
        Log.d(LAST_PAGED_DIDS_KEY, GsonUtils.toJson(dids));
        SharedPreferencesTools.setCommonDataString(LAST_PAGED_DIDS_KEY, GsonUtils.toJson(dids));
    }

    /**
     * This is also used as the log tag for read-id messages.
     */
    private static final String READ_DID_KEY = "ai_refresh_read_dids";

    private static final String LAST_PAGED_DIDS_KEY = "ai_refresh_lastpagedids";

    /**
     * This is the maximum number of entries kept in the read list; older ids are dropped first.
     */
    private static final int MAX_READ_DIDS = 200;
}
