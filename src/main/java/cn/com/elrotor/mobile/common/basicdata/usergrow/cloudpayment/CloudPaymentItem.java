package cn.com.elrotor.mobile.common.basicdata.usergrow.cloudpayment;

import cn.com.elrotor.mobile.common.utils.NotProguard;

/**
 * The cloud payment page of a paid item. code 1 is success; otherwise message tells why.
 */
@NotProguard
public class CloudPaymentItem {
    public int code;

    public String message;

    public Data data;

    @NotProguard
    public static class Data {
        public String url;
    }
}
