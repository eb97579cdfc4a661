package cn.com.elrotor.mobile.xhnmedia.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.xhnmedia.special.table.XinguiyangList;
import cn.com.elrotor.mobile.xhnmedia.special.table.XinguiyangNav;
import cn.com.elrotor.mobile.xhnmedia.video.table.VideoChannel;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * ORMLite helper for the media database, holding the channel and special tables plus a per-class
 * DAO cache.
 */
public class MediaDBHelper extends OrmLiteSqliteOpenHelper {

	// name of the database file
	private static final String DATABASE_NAME = "media.db";
	// any time you make changes to your database objects, you may have to increase the database version
	public static final int DATABASE_VERSION = 3;
	// DAO cache keyed by the entity class's simple name
	private Map<String, RuntimeExceptionDao<?, ?>> daoCache = new HashMap<>();

	private static MediaDBHelper instance;


	public MediaDBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Lazy singleton built on the application context; the check and assignment are not
	 * synchronized, so the first call should come from one thread.
	 */
	public static MediaDBHelper getInstance(){
		if (instance == null) {
			instance = new MediaDBHelper(BaseApplication.INSTANCE);
		}
		return instance;
	}

	/**
	 * The cache key is the simple class name, so two entity classes with the same simple name in
	 * different packages would share one DAO.
	 */
	public synchronized <D extends RuntimeExceptionDao<T, ?>, T> D getCachedDao(java.lang.Class<T> clazz) {
		RuntimeExceptionDao<?, ?> dao = null;
		String className = clazz.getSimpleName();
		if (daoCache.containsKey(className)) {
			dao = daoCache.get(className);
		}

		if (dao == null) {
			// Only created on a miss; the cast to D is unchecked and relies on the caller asking
			// for the matching DAO type.
			dao = getRuntimeExceptionDao(clazz);
			daoCache.put(className, dao);
		}

		return (D) dao;
	}

	@Override
	public void close() {
		super.close();

		for (String key : daoCache.keySet()) {
			RuntimeExceptionDao<?, ?> dao = daoCache.get(key);
		}
	}

	/**
	 * This is called when the database is first created. Usually you should call createTable statements here to create
	 * the tables that will store your data.
	 */
	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, VideoChannel.class);
			TableUtils.createTable(connectionSource, XinguiyangNav.class);
			TableUtils.createTable(connectionSource, XinguiyangList.class);
		} catch (SQLException e) {
			Log.e(MediaDBHelper.class.getName(), "创建数据库失败", e);
			// Rethrowing makes a failed table creation abort opening the database instead of
			// leaving it half-built.
			throw new RuntimeException(e);
		}
	}

	/**
	 * This is called when your application is upgraded and it has a higher version number. This allows you to adjust the
	 * various data to match the new version number.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		// Any version change drops all three tables and recreates them, so cached rows are lost on
		// every upgrade.
		try {
			TableUtils.dropTable(connectionSource, VideoChannel.class, true);
			TableUtils.dropTable(connectionSource, XinguiyangNav.class, true);
			TableUtils.dropTable(connectionSource, XinguiyangList.class, true);

			// after we drop the old databases, we create the new ones
			onCreate(db, connectionSource);
		} catch (SQLException e) {
			Log.e(MediaDBHelper.class.getName(), "更新数据库失败", e);
			throw new RuntimeException(e);
		}
	}
}
