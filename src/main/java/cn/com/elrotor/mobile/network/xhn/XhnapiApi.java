/*
 * Builds signed request parameters for the xhn service and keeps its single client. getSignParams
 * reads the device id and the current time in seconds, and hashes the module name with both.
 * getBaseParams lays those three keys over the common parameters, and getMd5String and
 * getParamsMap are the same calls under other names. The hash is computed from exactly the values
 * that are sent, so the two always agree.
 */
package cn.com.elrotor.mobile.network.xhn;

import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.base.BasicAppErrorHandler;

import io.reactivex.functions.Function;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;

/**
 * The REST service of the xhn build: topics and comments.
 */
public class XhnapiApi extends BaseNetworkApi {
    /**
     * Declared volatile so the unlocked null check in getInstance only ever sees a fully
     * constructed client.
     */
    private static volatile XhnapiApi sInstance;

    private XhnapiApi() {
        super();
    }

    public static XhnapiApi getInstance() {
        if (sInstance == null) {
            synchronized (XhnapiApi.class) {
                if (sInstance == null) {
                    sInstance = new XhnapiApi();
                }
            }
        }
        return sInstance;
    }

    public static <T> T getService(Class<T> service) {
        return (T) getInstance().createService(service);
    }

    /**
     * deviceid, time (seconds) and hash, the MD5 of module, device id and time together.
     */
    public static Map<String, String> getSignParams(String module) {
        Map<String, String> params = new HashMap<>();
        // A missing device id becomes the empty string, so the deviceid parameter and the hashed
        // text still use the same value.
        String deviceId = Tools.getDeviceId() == null ? "" : Tools.getDeviceId();
        // Whole seconds, rounded down: 1700000123456 ms gives "1700000123".
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        params.put("deviceid", deviceId);
        params.put("time", time);
        // Module, device id and time are joined with no separator, in that order. For example
        // "topic" + "abc" + "1700000123" hashes the text "topicabc1700000123".
        params.put("hash", md5(module + deviceId + time));
        return params;
    }

    public static Map<String, String> getMd5String(String module) {
        return getSignParams(module);
    }

    /**
     * The common parameters with the signature for the module; callers add their own.
     */
    public static Map<String, String> getBaseParams(String module) {
        Map<String, String> params = commonParams();
        // The signature is added after the common set, so if both contain a key, the signature's
        // value wins.
        params.putAll(getSignParams(module));
        return params;
    }

    public static Map<String, String> getParamsMap(String module) {
        return getBaseParams(module);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger with signum 1 reads the 16 digest bytes as a non-negative number. %032x
            // pads it to 32 hex digits, so a digest starting with byte 0x0a still starts "0a".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // If the runtime has no MD5, the hash becomes the empty string rather than the request
            // build failing.
            return "";
        }
    }

    @Override
    protected Interceptor getCustomInterceptor() {
        return null;
    }

    @Override
    protected <T> Function<T, T> getErrorHandler() {
        return BasicAppErrorHandler.checkResponse();
    }

    @Override
    public String getReleaseUrl() {
        return "https://api.news.example/xhnapi/";
    }

    @Override
    public String getTestUrl() {
        return "https://test.api.news.example/xhnapi/";
    }
}
