/*
 * Holder for a page of comments filled from the json: data.list carries the comments, parsed
 * straight into XiangWenCommentViewModel items.
 */
package cn.com.elrotor.mobile.common.basicdata.comment;

import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import java.util.List;

/**
 * A page of comments of a xiangwen item.
 */
@NotProguard
public class XiangWenCommentBean extends BaseBean {
    private Data data;

    /**
     * Null when the response carried no data, so check it before calling getList.
     */
    public Data getData() {
        return data;
    }

    @NotProguard
    public static class Data {
        private List<XiangWenCommentViewModel> list;

        public List<XiangWenCommentViewModel> getList() {
            return list;
        }
    }
}
