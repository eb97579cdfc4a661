/*
 * Models a paged comment response. data holds the typed page, and MyCommentDataBean pairs its
 * Comment list with the counters current_page, last_page, per_page and total, each reachable
 * through a getter and setter.
 */
package cn.com.elrotor.mobile.common.commonview.comment.bean;

import cn.com.elrotor.mobile.common.commonview.comment.view.Comment;
import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

@NotProguard
public class MyCommentBean extends BaseBean {
    /**
     * Null until assigned, unlike the list inside it, which starts empty.
     */
    private MyCommentDataBean data;

    public MyCommentDataBean getData() {
        return data;
    }

    public void setData(MyCommentDataBean data) {
        this.data = data;
    }

    public MyCommentBean(BaseBean basebean) {
        super(basebean);
    }

    @NotProguard
    public static class MyCommentDataBean {
        /**
         * Starts empty, so getData never returns null unless setData stores null.
         */
        private List<Comment> data = new ArrayList<>();

        /**
         * Paging counters for the list above; each stays 0 until its setter runs.
         */
        private int last_page;
        private int per_page;
        private int total;
        private int current_page;

        public int getCurrent_page() {
            return current_page;
        }

        public List<Comment> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setData(List<Comment> data) {
            this.data = data;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

    }
}
