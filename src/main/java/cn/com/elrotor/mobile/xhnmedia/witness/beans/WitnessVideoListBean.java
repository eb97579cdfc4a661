/*
 * Starts with an empty DataBean and an empty list, so reading data.list before a reply fills it
 * gives an empty page rather than null. The constructor builds the bean from an existing BaseBean
 * through super.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.beans;

import cn.com.elrotor.mobile.common.beans.Witness;
import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import java.util.ArrayList;

/**
 * A page of witness videos (data.list) and the refresh time (data.rTime) the later pages of the
 * same list are asked with.
 */
@NotProguard
public class WitnessVideoListBean extends BaseBean {

    public DataBean data = new DataBean();

    public WitnessVideoListBean(BaseBean bean) {
        super(bean);
    }

    @NotProguard
    public static class DataBean {
        public ArrayList<Witness> list = new ArrayList<>();
        /**
         * Has no default and stays null until a reply sets it.
         */
        public String rTime;
        /**
         * An author's counts (author lists only): all works, the published ones and the others.
         */
        public int allTotal;
        public int passedTotal;
        public int failedTotal;
    }
}
