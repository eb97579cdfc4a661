/*
 * Keeps one Baidu LocationClient in a process-wide singleton and uses it for one location fix at a
 * time. requestLocation starts the client at most once every five minutes. The listener registered
 * in init receives the fix, trims the city and province names, saves the result through
 * SharedPreferencesTools, posts a LocationSuccessEvent on RxBus when a city was found, and then
 * stops the client. locLock guards singleton creation, start and stop, and lastLocateTime holds
 * the shared throttle time. Because the class is a LifecycleObserver, stop also runs on ON_DESTROY
 * of any lifecycle it is added to.
 */
package cn.com.elrotor.mobile.baidumap

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.rxbus.RxBus
import cn.com.elrotor.mobile.common.rxbusevent.LocationSuccessEvent

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption

/**
 * 用途：百度地图控制
 */
class BaiduLocationManager private constructor() : LifecycleObserver {

    private val tag: String = "BaiduLocationManager"
    private var locClient: LocationClient? = null
    private var locOption: LocationClientOption? = null
    /**
     * Time in milliseconds when the client was last started; the initial 0 lets the first
     * requestLocation pass the five-minute check.
     */
    private var lastLocateTime: Long = 0

    companion object {
        private val locLock: Any = Any()
        private var instance: BaiduLocationManager? = null

        /**
         * Creates the instance lazily inside the lock, so concurrent first calls still produce
         * only one instance.
         */
        fun getInstance(): BaiduLocationManager {
            // All callers share one lock object as the monitor they synchronize on;
            // requestLocation and stop also lock this field.
            synchronized(locLock) {
                if (instance == null) {
                    instance = BaiduLocationManager()
                }
            }
            return instance!!
        }
    }

    /**
     * Builds the client with the cached option object and registers the listener once, so every
     * later start reports to this same callback.
     */
    init {
        if (locClient == null) {
            locClient = LocationClient(BaseApplication.INSTANCE)
            locClient!!.locOption = buildLocationOption()
            locClient!!.registerLocationListener(object : BDAbstractLocationListener() {

                override fun onReceiveLocation(location: BDLocation?) {
                    Log.d(tag, "location.getLocType() = ${location?.locType}")

                    // Only GPS, offline and network fix types count as success; a null location or
                    // any other type falls to the else branch, which only logs and stops.
                    if (location != null && (location.locType == BDLocation.TypeGpsLocation ||
                                    location.locType == BDLocation.TypeOffLineLocation || location.locType == BDLocation.TypeNetWorkLocation)) {
                        val address = location.addrStr
                        val cityName = location.city
                        val latitude = "${location.latitude}"
                        val longitude = "${location.longitude}"
                        val countryName = location.country
                        val provinceName = location.province
                        val districtName = location.district
                        val streetName = location.street
                        val adCode = location.adCode

                        Log.d(tag, "address: $address")
                        Log.d(tag, "country: $countryName")
                        Log.d(tag, "province: $provinceName")
                        Log.d(tag, "city: $cityName")
                        Log.d(tag, "district: $districtName")
                        Log.d(tag, "street: $streetName")
                        Log.d(tag, "adCode: $adCode")
                        Log.d(tag, "latitude: $latitude")
                        Log.d(tag, "longitude: $longitude")


                        var nowCity: String? = cityName
                        var nowProvince: String? = provinceName

                        if (!TextUtils.isEmpty(nowCity)) {
                            // Removes every 市 character from the name; any city name that then
                            // starts with 湘西 is shortened to exactly 湘西.
                            nowCity = nowCity!!.replace("市", "")
                            if (nowCity.startsWith("湘西")) {
                                nowCity = "湘西"
                            }
                        }

                        if (!TextUtils.isEmpty(nowProvince)) {
                            nowProvince = nowProvince!!.replace("省", "")
                        }

                        // The success event is posted only when a city name remains, but the
                        // location is saved either way, with nowCity passed as two of the
                        // arguments.
                        if (TextUtils.isEmpty(nowCity)) {
                            Log.d(tag, "定位城市失败！")
                        } else {
                            Log.d(tag, "定位城市成功，当前城市：$nowCity")
                            RxBus.getDefault().post(LocationSuccessEvent())
                        }


                        SharedPreferencesTools.setLocation(countryName, latitude, longitude, nowProvince, nowCity, nowCity, districtName, address, adCode)
                        // Stopping after the first result turns the repeating 3000 ms scan into a
                        // one-shot request.
                        stop()
                    } else {
                        Log.d(tag, "定位失败")
                        stop()
                    }
                }
            })
        }
    }

    /**
     * Creates the option only on the first call and keeps it in locOption, so repeated calls
     * return the same object.
     */
    @SuppressLint("LogConditional")
    private fun buildLocationOption(): LocationClientOption? {
        if (locOption == null) {
            locOption = LocationClientOption()

            //可选，设置定位模式
            //LocationMode.Hight_Accuracy：高精度；
            //LocationMode. Battery_Saving：低功耗；
            //LocationMode. Device_Sensors：仅使用设备；
            locOption!!.locationMode = LocationClientOption.LocationMode.Hight_Accuracy


            //可选，设置返回经纬度坐标类型
            //gcj02：国测局坐标；
            //bd09ll：百度经纬度坐标；
            //bd09：百度墨卡托坐标；
            locOption!!.setCoorType("bd09ll")

            //可选，设置发起定位请求的间隔，int类型，单位ms
            locOption!!.setScanSpan(3000)

            locOption!!.setIsNeedAddress(true)//可选，是否需要地址信息
            locOption!!.setIsNeedLocationDescribe(true)//可选，是否需要位置描述信息
            locOption!!.setNeedDeviceDirect(false)//可选，设置是否需要设备方向结果
            locOption!!.setLocationNotify(false)//可选，设置是否当GPS有效时按照1S1次频率输出GPS结果
            locOption!!.setIgnoreKillProcess(true)//可选，设置是否在stop的时候杀死定位SDK的进程
            // This call runs after the setIsNeedLocationDescribe(true) above, so the option ends
            // up false.
            locOption!!.setIsNeedLocationDescribe(false)//可选，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
            locOption!!.setIsNeedLocationPoiList(false)//可选，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
            locOption!!.SetIgnoreCacheException(false)//可选，设置是否收集CRASH信息
            locOption!!.setOpenGps(true)//可选，设置是否开启Gps定位
            locOption!!.setIsNeedAltitude(false)//可选，设置定位时是否需要海拔信息
        }
        return locOption
    }

    @SuppressLint("LogConditional")
    fun requestLocation() {
        synchronized(locLock) {
            // Example: with lastLocateTime at 0 the check passes; a call two minutes after a start
            // does nothing, even if that earlier fix failed.
            if (System.currentTimeMillis() - lastLocateTime > 5 * 60 * 1000) {
                if (null != locClient) {
                    // The client starts only when it is not already running, and lastLocateTime
                    // changes only when it actually starts, so a skipped call does not reset the
                    // five-minute window.
                    if (!locClient!!.isStarted) {
                        lastLocateTime = System.currentTimeMillis()
                        locClient!!.start()
                        Log.d(tag, "开始定位 mGetLocTime=$lastLocateTime")
                    }
                }
            }
        }
    }

    /**
     * Stops the client only if it has started, so calls from both the listener and ON_DESTROY do
     * no extra work.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun stop() {
        synchronized(locLock) {
            if (null != locClient) {
                if (locClient!!.isStarted()) {
                    locClient!!.stop()
                }
            }
        }
    }
}
