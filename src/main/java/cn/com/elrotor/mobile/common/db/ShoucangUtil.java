/*
 * Stores and removes the user's favorites as Shoucang rows in the local database, matching a
 * favorite by its newsID, classId and zt columns. Adding inserts a new row, or updates the first
 * matching row when its content differs. Removing deletes every matching row. Each operation
 * returns a BaseBean with statecode 1 or -1 and a message. The result goes either through
 * sendResult to a Messenger (the deprecated variants) or to a callback's onSuccess, both
 * synchronously on the calling thread.
 */
package cn.com.elrotor.mobile.common.db;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.Log;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.common.db.tables.Shoucang;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收藏帮助类
 */
public final class ShoucangUtil {
	private ShoucangUtil() {
	};

	/**
	 * 添加收藏
	 * 
	 * @param shoucang
	 *            需要保存的收藏
	 * @param msg
	 *            操作回调，msg.arg1：1成功，-1失败。msg.obj为文字提示
     */
	@Deprecated
	public static void addFavorite(Context con, String oauth_token,
			Shoucang shoucang, final Messenger msg) {
		// con and oauth_token are not used. The save runs at once, and its state code and message
		// go into the Message's arg1 and obj.
		BaseBean bean = saveShoucang(shoucang);
		sendResult(msg, bean.statecode, bean.message, null);
	}
	public static void addFavoriteAsync(Shoucang shoucang, BaseCallbackInterface<BaseBean> callbackInterface) {
		BaseBean bean = saveShoucang(shoucang);
		// onSuccess is called even when statecode is -1, so callers must check the code rather
		// than rely on the callback.
		callbackInterface.onSuccess(bean);
	}

	/**
	 * 取消收藏
	 * 
	 * @param con
	 * @param oauth_token
	 * @param newsID
	 * @param classID
	 * @param zt
	 * @param msg
	 *            操作回调，msg.arg1：1成功，-1失败。msg.obj为文字提示
	 */
	@Deprecated
	public static void cancelFavorite(final Context con, String oauth_token,
			final String newsID, final String classID, final String zt,
			final Messenger msg) {
		// con and oauth_token are unused here too. The delete runs synchronously before the result
		// is sent.
		BaseBean bean = deleteShoucang(newsID, classID, zt);
		sendResult(msg, bean.statecode, bean.message, null);
	}
	public static void cancelFavoriteAsync(final String newsID, final String classID,
										   final String zt, final BaseCallbackInterface<BaseBean> callbackInterface){
		BaseBean bean = deleteShoucang(newsID, classID, zt);
		// As with adding, a failed delete still reaches onSuccess with statecode -1.
		callbackInterface.onSuccess(bean);
	}
	/**
	 * 将收藏保存到本地数据库，已经收藏且内容有变化时更新
	 * 
	 * @param shoucang
	 *            需要保存的收藏
	 * @return
	 */
	private static BaseBean saveShoucang(Shoucang shoucang) {
		RuntimeExceptionDao<Shoucang, Integer> shoucangDao = NewsDBHelper
				.getInstance(BaseApplication.INSTANCE).getCachedDao(
						Shoucang.class);
		Map<String, Object> conditionMap = new HashMap<String, Object>();
		// These keys are the column names used to find existing rows, so the match depends on all
		// three values.
		conditionMap.put("newsID", shoucang.newsID);
		conditionMap.put("classId", shoucang.ClassID);
		conditionMap.put("zt", shoucang.zt);
		List<Shoucang> shoucangs = shoucangDao.queryForFieldValues(conditionMap);
		
	    // A fresh entity receives the copied fields. Its id is set only when an existing row is
	    // updated, and otherwise create assigns it.
	    Shoucang s = new Shoucang();
	    
	    s.newsID = shoucang.newsID;
		s.ClassID = shoucang.ClassID;  
		s.zt = shoucang.zt;
		
		s.ClassCn = shoucang.ClassCn;

		s.flag = shoucang.flag;
		s.IsAtlas = shoucang.IsAtlas;
		s.IsPic = shoucang.IsPic;
		s.pic = shoucang.pic;
		s.PublishTime = shoucang.PublishTime;
		s.title = shoucang.title;
		s.Url = shoucang.Url;

		s.ImageUrl1 = shoucang.ImageUrl1;
		s.ImageUrl2 = shoucang.ImageUrl2;
		s.ImageUrl3 = shoucang.ImageUrl3;
		s.IsBigPic = shoucang.IsBigPic;
		s.BigPic = shoucang.BigPic;

		s.itemType = shoucang.itemType;
		s.from = shoucang.from;
		s.isWz = shoucang.isWz;
		
		// video is copied only when it is non-null. Otherwise the new entity keeps its default
		// value.
		if(shoucang.video != null){
			s.video = shoucang.video;
		}
		
		int stateCode = 1;
		String message = "";
		if (shoucangs != null && shoucangs.size() > 0) {
			// Only the first matching row is compared. When it already equals s, nothing is
			// written, and the result is still code 1 with "已收藏".
			if(!shoucangs.get(0).equalsShoucang(s)){
				s.id = shoucangs.get(0).id;
				shoucangDao.update(s);
			}
			stateCode = 1;
			message = "已收藏";
			
		} else {
			// create returns the number of rows inserted. Any count other than 1 is reported as
			// code -1.
			int count = shoucangDao.create(s);
			if (count == 1) {
				stateCode = 1;
				message = "收藏成功";
			} else {
				stateCode = -1;
				message = "收藏失败!";
			}
		}
		return new BaseBean(stateCode, 0, message);
	}
	

	/**
	 * 从本地数据库删除收藏
	 * 
	 * @param newsID
	 * @param classID
	 * @param zt
	 */
	private static BaseBean deleteShoucang(final String newsID, final String classID,
			final String zt) {
		RuntimeExceptionDao<Shoucang, Integer> shoucangDao = NewsDBHelper
				.getInstance(BaseApplication.INSTANCE).getCachedDao(
						Shoucang.class);
		Map<String, Object> conditionMap = new HashMap<String, Object>();
		conditionMap.put("newsID", newsID);
		conditionMap.put("classId", classID);
		conditionMap.put("zt", zt);

		List<Shoucang> shoucangs = shoucangDao.queryForFieldValues(conditionMap);
		int stateCode = 1;
		String message = "";
		if (shoucangs != null && shoucangs.size() > 0) {
			// delete receives every matching row, and only a count of exactly 1 counts as success.
			int count = shoucangDao.delete(shoucangs);
			if (count == 1) {
				message = "取消收藏";
			} else {
				stateCode = -1;
				message = "取消收藏失败！";
			}
		} else {
			// When no row matches, the favorite is treated as already removed, and code 1 is
			// returned.
			stateCode = 1;
			message = "已取消";
		}
		return new BaseBean(stateCode, 0, message);
	}

	/**
	 * 判断是否已经收藏
	 * 
	 * @param con
	 * @param newsID
	 *            不为空时参与筛选
	 * @param classID
	 *            不为空时参与筛选
	 * @param zt
	 *            不为空时参与筛选
	 * @param url
	 *            不为空时参与筛选
	 * @return 1：已经收藏。0：没有收藏
	 */
	public static int isFavorite(Context con, String newsID, String classID,
			String zt, String url) {
		RuntimeExceptionDao<Shoucang, Integer> shoucangDao = NewsDBHelper
				.getInstance(con).getCachedDao(Shoucang.class);
		Map<String, Object> conditionMap = new HashMap<String, Object>();
		// Null or empty arguments are left out of the filter, so the query matches only on the
		// values that were given. Note that the URL is matched on the "Url" column.
		if (!TextUtils.isEmpty(newsID))
			conditionMap.put("newsID", newsID);
		if (!TextUtils.isEmpty(classID))
			conditionMap.put("classId", classID);
		if (!TextUtils.isEmpty(zt))
			conditionMap.put("zt", zt);
		if(!TextUtils.isEmpty(url))
			conditionMap.put("Url",url);
		List<Shoucang> shoucangs = shoucangDao.queryForFieldValues(conditionMap);
		int result = 0;
		// The method returns 1 if at least one row matches, and 0 otherwise.
		if (shoucangs != null && shoucangs.size() > 0) {
			result = 1;
		} 
		return result;
	}

	/**
	 * 回传数据
	 * 
	 * @param resultMsg
	 * @param arg1
	 * @param obj
	 * @param data
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static void sendResult(Messenger resultMsg, int arg1, String obj,
			List data) {
		// Message.obtain takes a message from the system pool instead of allocating one.
		Message msg = Message.obtain();
		msg.arg1 = arg1;
		msg.obj = obj;

		if (data != null) {
			Bundle bundle = new Bundle();
			ArrayList resultList = new ArrayList();
			// The whole data list becomes a single element under "list". For example, a list of 3
			// items produces a resultList of size 1.
			resultList.add(data);
			bundle.putParcelableArrayList("list", resultList);
			msg.setData(bundle);
		}

		try {
			// Catching Exception means a null Messenger or a failed send is only logged, and the
			// caller gets no error.
			resultMsg.send(msg);
		} catch (Exception e) {
			Log.w("ShoucangUtil", "Exception Message: " + e.toString());
		}
	}
}
