/*
 * Opens the SQLite database news.db through ORMLite and keeps a lazily created singleton. The
 * singleton caches one RuntimeExceptionDao per entity class. onCreate creates fifteen entity
 * tables. onUpgrade drops the same fifteen and calls onCreate again, so any upgrade discards all
 * stored rows. The static helpers read subscription rows (Dingyue_list) through the singleton and
 * its cached DAO.
 */
package cn.com.elrotor.mobile.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.db.tables.NewsMenu;
import cn.com.elrotor.mobile.common.db.tables.News_ad;
import cn.com.elrotor.mobile.common.db.tables.News_detail;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.db.tables.Shoucang;
import cn.com.elrotor.mobile.common.db.tables.SubColumn;
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad;
import cn.com.elrotor.mobile.common.db.tables.XY_home;
import cn.com.elrotor.mobile.common.db.tables.XY_list;
import cn.com.elrotor.mobile.common.db.tables.XY_zan;
import cn.com.elrotor.mobile.common.db.tables.XZ_leader;
import cn.com.elrotor.mobile.common.db.tables.XhnCloud_XZ_leader;
import cn.com.elrotor.mobile.common.db.tables.Zhuanti;
import cn.com.elrotor.mobile.common.db.tables.Zhuanti_data;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsDBHelper extends OrmLiteSqliteOpenHelper {

	private static final String databaseName = "news.db";
	/**
	 * Raising this value makes the helper run onUpgrade on an existing database, which empties
	 * every table.
	 */
	public static final int databaseVersion = 1000;
	private static NewsDBHelper instance;
	
	/**
	 * The map is keyed by the entity class's simple name and filled lazily by getCachedDao. Each
	 * entity class reuses the same DAO object.
	 */
	private Map<String,RuntimeExceptionDao<?,?>> daoMap = new HashMap<String, RuntimeExceptionDao<?,?>>();
	
	public NewsDBHelper(Context context) {
		super(context, databaseName, null, databaseVersion);
	}
	
	public static Dingyue_list queryDingyueById(int classid){
		NewsDBHelper newsDBHelper = NewsDBHelper.getInstance(BaseApplication.INSTANCE);
		RuntimeExceptionDao<Dingyue_list, Integer> newsListDao = newsDBHelper.getCachedDao(Dingyue_list.class);
		// ORMLite's queryForId returns null when no row has the given id, so callers must handle
		// null.
		return newsListDao.queryForId(classid);
			
	}


	public static String getClassIdByLbo(String lboClassId) {
		NewsDBHelper newsDBHelper = NewsDBHelper.getInstance(BaseApplication.INSTANCE);
		RuntimeExceptionDao<Dingyue_list, Integer> newsListDao = newsDBHelper.getCachedDao(Dingyue_list.class);
		// Rows are matched exactly on the "lbo" column. Only the first row returned is used.
		List<Dingyue_list> dingYueList = newsListDao.queryForEq("lbo", lboClassId);
		
		if(dingYueList!=null && dingYueList.size()>0){
			// The result is the first match's getFrom() value as a string. For example, a from
			// value of 12 yields "12", and when nothing matches the method returns "0".
			return String.valueOf(dingYueList.get(0).getFrom());
		}else{
			return "0";
		}
	}
	
	
	/**
	 * The context argument is ignored, and the helper is always built from
	 * BaseApplication.INSTANCE. After the first call, every caller gets the same instance.
	 */
	public static NewsDBHelper getInstance(Context context) {
		if (instance == null)
			instance = new NewsDBHelper(BaseApplication.INSTANCE);
		return instance;
	}

	/**
	 * 按实体类名缓存 RuntimeExceptionDao
	 */
	@SuppressWarnings("unchecked")
	public synchronized <D extends RuntimeExceptionDao<T, ?>, T> D getCachedDao(
			Class<T> clazz) {
		// On a cache miss, ORMLite's getRuntimeExceptionDao builds the DAO, and it is stored under
		// the class's simple name. The method is synchronized so that concurrent first calls see
		// one map entry. The return type D is an unchecked cast decided by the caller's declared
		// type.
		RuntimeExceptionDao<T, ?> dao = null;
		String key = clazz.getSimpleName();
		if (daoMap.containsKey(key)) {
			dao = (RuntimeExceptionDao<T, ?>) daoMap.get(key);
		}
		if (dao == null) {
			dao = getRuntimeExceptionDao(clazz);
			daoMap.put(key, dao);
		}
		return (D) dao;
	}

	@Override
	public void close() {
		super.close();
		for (String key : daoMap.keySet()) {
			RuntimeExceptionDao<?, ?> dao = daoMap.get(key);
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, Welcome_ad.class);
			TableUtils.createTable(connectionSource, NewsMenu.class);
			TableUtils.createTable(connectionSource, Dingyue_list.class);
			TableUtils.createTable(connectionSource, News_ad.class);
			TableUtils.createTable(connectionSource, Shoucang.class);
			TableUtils.createTable(connectionSource, News_list.class);
			TableUtils.createTable(connectionSource, News_detail.class);
			TableUtils.createTable(connectionSource, Zhuanti.class);
			TableUtils.createTable(connectionSource, Zhuanti_data.class);
			TableUtils.createTable(connectionSource, XY_list.class);
			TableUtils.createTable(connectionSource, XY_zan.class);
			TableUtils.createTable(connectionSource, XY_home.class);
			TableUtils.createTable(connectionSource, XZ_leader.class);
			TableUtils.createTable(connectionSource, XhnCloud_XZ_leader.class);
			TableUtils.createTable(connectionSource, SubColumn.class);
		} catch (SQLException e) {
			// Any failure stops creation of the remaining tables. It is logged and rethrown
			// unchecked, so opening the database fails.
			Log.e(NewsDBHelper.class.getName(), "创建数据库失败", e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource,
			int oldVersion, int newVersion) {
		try {
			// Passing true tells ORMLite to ignore errors, so a table that does not exist does not
			// stop the remaining drops.
			TableUtils.dropTable(connectionSource, Welcome_ad.class, true);
			TableUtils.dropTable(connectionSource, NewsMenu.class, true);
			TableUtils.dropTable(connectionSource, Dingyue_list.class, true);
			TableUtils.dropTable(connectionSource, News_ad.class, true);
			TableUtils.dropTable(connectionSource, Shoucang.class, true);
			TableUtils.dropTable(connectionSource, News_list.class, true);
			TableUtils.dropTable(connectionSource, News_detail.class, true);
			TableUtils.dropTable(connectionSource, Zhuanti.class, true);
			TableUtils.dropTable(connectionSource, Zhuanti_data.class, true);
			TableUtils.dropTable(connectionSource, XY_list.class, true);
			TableUtils.dropTable(connectionSource, XY_zan.class, true);
			TableUtils.dropTable(connectionSource, XY_home.class, true);
			TableUtils.dropTable(connectionSource, XZ_leader.class, true);
			TableUtils.dropTable(connectionSource, XhnCloud_XZ_leader.class, true);
			TableUtils.dropTable(connectionSource, SubColumn.class, true);
			// The tables are recreated only after all fifteen drops succeed, leaving the new
			// schema empty.
			this.onCreate(db, connectionSource);
		} catch (SQLException e) {
			// As in onCreate, a failure is logged and rethrown unchecked, so the database cannot
			// be opened.
			Log.e(NewsDBHelper.class.getName(), "更新数据库失败", e);
			throw new RuntimeException(e);
		}
	}
}
