package cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * The text a points rule's apiPath is looked for in: the request's url (path and query) followed by
 * its form fields as name=value pairs.
 */
public class RequestUtil {

    public static String getRequestParams(Request request) {
        if (request == null) {
            return "";
        }
        StringBuilder params = new StringBuilder(request.url().toString());
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            for (int i = 0; i < body.size(); i++) {
                params.append(i == 0 && request.url().query() == null ? '?' : '&')
                        .append(body.name(i)).append('=').append(body.value(i));
            }
        }
        return params.toString();
    }
}
