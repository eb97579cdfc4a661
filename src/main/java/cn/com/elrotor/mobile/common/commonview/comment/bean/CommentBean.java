/*
 * Models the comment list response. Besides the inherited status fields, it keeps the payload
 * twice: as raw JSON in data and as a typed CommentDataBean in dataBean, and nothing here converts
 * one into the other. The typed form groups hot comments, a paged comment list and the comment
 * being replied to. The nested collections start empty, so their getters return non-null values
 * until a setter stores null.
 */
package cn.com.elrotor.mobile.common.commonview.comment.bean;

import cn.com.elrotor.mobile.common.commonview.comment.view.Comment;
import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

@NotProguard
public class CommentBean extends BaseBean {
    /**
     * Raw payload, left for the caller to parse.
     */
    private JsonElement data;
    /**
     * Typed payload; null until it is assigned.
     */
    private CommentDataBean dataBean;

    public JsonElement getData() {
        return data;
    }

    public CommentDataBean getDataBean() {
        return dataBean;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    public void setDataBean(CommentDataBean dataBean) {
        this.dataBean = dataBean;
    }

    public CommentBean(BaseBean basebean) {
        super(basebean);
    }


    @NotProguard
    public static class CommentDataBean {
        private List<Comment> hot = new ArrayList<>();
        /**
         * Can be created in a field initializer because CommentListDataBean is a non-static inner
         * class, which needs an enclosing CommentDataBean instance.
         */
        private CommentListDataBean list = new CommentListDataBean();//评论列表
        private Comment origial;//回复评论的评论

        public List<Comment> getHot() {
            return hot;
        }

        public CommentListDataBean getList() {
            return list;
        }

        public Comment getOrigial() {
            return origial;
        }

        public void setHot(List<Comment> hot) {
            this.hot = hot;
        }

        public void setList(CommentListDataBean list) {
            this.list = list;
        }

        public void setOrigial(Comment origial) {
            this.origial = origial;
        }

        @NotProguard
        public class CommentListDataBean {
            private List<Comment> data = new ArrayList<>();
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
}
