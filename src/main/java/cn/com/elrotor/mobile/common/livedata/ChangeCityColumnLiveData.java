/*
 * Shares one LiveData of a city and district pair across the app. It also offers a static lookup
 * that turns the saved location into a column classid. getInstance creates the single object
 * lazily and posts an empty pair, and updateCityAndDistrict posts each new pair to observers on
 * the main thread. findLocationCityCode reads the saved address and loads every Dingyue_list row
 * through the cached DAO. It then runs two passes of title matching and returns the first hit's
 * classid as a string, or "" when nothing matches.
 */
package cn.com.elrotor.mobile.common.livedata;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;

import java.util.List;

public class ChangeCityColumnLiveData extends LiveData<ChangeCityColumnLiveData.CityAndDistrict> {

    private static ChangeCityColumnLiveData instance = null;
    public static final String SUFFIX_DISTRICT = "区";
    public static final String SUFFIX_COUNTY = "县";
    public static final String SUFFIX_CITY = "市";

    /**
     * Semicolon-separated name:number pairs. The only use is a substring test against a classid's
     * decimal string.
     */
    public static final String CITY_CODE_TABLE = "长沙:2388;株洲:2389;湘潭:2390;衡阳:2391;邵阳:2392;岳阳:2393;常德:2394;益阳:2395;娄底:2396;郴州:2397;永州:2398;怀化:2399;湘西:2400;张家界:2401;";

    public static ChangeCityColumnLiveData getInstance() {
        if (instance == null) {
            instance = new ChangeCityColumnLiveData();
            // postValue delivers on the main thread later, so getValue right after the first call
            // can still return null.
            instance.updateCityAndDistrict("", "");
        }
        return instance;
    }

    /**
     * If several pairs are posted before the main thread runs, observers receive only the last
     * one.
     */
    public void updateCityAndDistrict(String city, String district) {
        super.postValue(new CityAndDistrict(city, district));
    }

    /**
     * An inner class rather than a static one, so each pair keeps a reference to the LiveData that
     * created it.
     */
    public class CityAndDistrict{
        String city = "";
        String district = "";

        CityAndDistrict(String city, String district){
            this.city = city;
            this.district = district;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDistrict(String district) {
            this.district = district;
        }
    }

    public static String findLocationCityCode() {
        String[] address = SharedPreferencesTools.getLocationAddress();
        // Needs the array to hold at least five entries. An empty address[4] or address[0] returns
        // "" before any database read.
        if ( TextUtils.isEmpty(address[4]) || TextUtils.isEmpty(address[0]) ) return "";
        final List<Dingyue_list> dingyueLists = NewsDBHelper.getInstance(BaseApplication.INSTANCE).getCachedDao(Dingyue_list.class).queryForAll();
        if ( dingyueLists == null || dingyueLists.size() <= 0 ) return "";
        // first pass: match district-level columns, skipping the prefecture-level cities listed in the table
        for ( Dingyue_list cityItem : dingyueLists ) {
            String name = cityItem.getTitle();
            // For example, classid 2390 is skipped, since its string occurs in the table and it
            // exceeds 1000. A classid of 500 is never skipped by this test.
            if (TextUtils.isEmpty(name) || ( CITY_CODE_TABLE.contains(String.valueOf(cityItem.getClassid())) && cityItem.getClassid() > 1000 ) )
                continue;
            if ( (name.contains(SUFFIX_DISTRICT) || name.contains(SUFFIX_COUNTY) || name.contains(SUFFIX_CITY))
                    && address[4].contains(name) ) {
                return String.valueOf(cityItem.getClassid());
            }
            // For example, a title A市 with address[4] containing A区: the full title is absent, but
            // stripping the suffix gives A, and A区 matches.
            String search = name.replace(SUFFIX_CITY, "")
                    .replace(SUFFIX_COUNTY, "")
                    .replace(SUFFIX_DISTRICT, "");
            if ( address[4].contains(search + SUFFIX_CITY)
                    || address[4].contains(search + SUFFIX_COUNTY)
                    || address[4].contains(search + SUFFIX_DISTRICT)) {
                return String.valueOf(cityItem.getClassid());
            }
        }
        // The second pass covers every row, including those skipped above. It removes only the 市
        // suffix and checks address[0]; the first row in queryForAll order wins.
        for ( Dingyue_list cityItem : dingyueLists ) {
            String name = cityItem.getTitle();
            if (TextUtils.isEmpty(name)) continue;
            String search = name.replace(SUFFIX_CITY, "");
            if (address[0].contains(search))
                return String.valueOf(cityItem.getClassid());
        }
        return "";
    }
}
