/*
 * Response of getCustomerProtectionType. Each Datum pairs a category's int id with its name, and
 * data stays null when nothing fills it.
 */
package cn.com.elrotor.mobile.xiangwen.api;

import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import java.util.List;

/**
 * The consumer-protection categories, in the order the tabs show them.
 */
@NotProguard
public class CustomerProtectionTypeBean extends BaseBean {
    public List<Datum> data;

    @NotProguard
    public static class Datum {
        public int id;
        public String name;
    }
}
