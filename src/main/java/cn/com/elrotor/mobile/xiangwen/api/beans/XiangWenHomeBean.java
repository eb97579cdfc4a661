/*
 * Response envelope for the complaint list endpoints. data and its lists stay null when the
 * response leaves them out, so readers must check for null before iterating.
 */
package cn.com.elrotor.mobile.xiangwen.api.beans;

import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.xiangwen.complaint.bean.Complaint;

import java.util.List;

/**
 * A page of complaints: complaints for the home-style lists, complaintList for the
 * consumer-protection lists, and the lastId cursor of the page.
 */
@NotProguard
public class XiangWenHomeBean extends BaseBean {
    public Data data;

    @NotProguard
    public static class Data {
        public List<Complaint> complaints;
        public List<Complaint> complaintList;
        /**
         * lastId is kept as a String, not a number.
         */
        public String lastId;
    }
}
