/*
 * Holds the department list response under the BaseBean envelope, nested two levels deep: the
 * outer getData() returns the Data wrapper, and that wrapper's getData() returns the list of
 * DataListBean. Nothing in this class assigns the private fields, so they hold only what
 * deserialization puts there.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean;

import cn.com.elrotor.mobile.network.beans.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The government department list: data.data holds one DataListBean per department.
 */
public class DeptListPackage extends BaseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<DataListBean> data;

        public List<DataListBean> getData() {
            return data;
        }
    }

    /**
     * One department; gov_index_url, when set, is its home page. Serializable, as a pick is
     * handed back in an Intent.
     */
    public static class DataListBean implements Serializable {
        private String gov_id;
        private String gov_name;
        private String gov_pic;
        private String gov_intro;
        /**
         * Unlike the other fields it is public and has no getter, so it is read and written
         * directly.
         */
        public String gov_index_url;

        public String getGov_id() {
            return gov_id;
        }

        public String getGov_name() {
            return gov_name;
        }

        public String getGov_pic() {
            return gov_pic;
        }

        public String getGov_intro() {
            return gov_intro;
        }
    }
}
