/*
 * Models a paged reply response. ReplyDataBean carries the comment being replied to, its list of
 * replies, a CommentNewsInfo object and the page counters. The reply list starts empty, while
 * origial and news stay null until filled, so callers need a null check before using either.
 */
package cn.com.elrotor.mobile.common.commonview.comment.bean;

import cn.com.elrotor.mobile.common.commonview.comment.view.Comment;
import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

@NotProguard
public class ReplyBean extends BaseBean {
    /**
     * Null until assigned, so callers must check it before reading the nested page.
     */
    private ReplyDataBean data;//回复列表

    public ReplyDataBean getData() {
        return data;
    }

    public void setData(ReplyDataBean data) {
        this.data = data;
    }

    public ReplyBean(BaseBean basebean) {
        super(basebean);
    }

    @NotProguard
    public static class ReplyDataBean {
        private Comment origial;//当前回复的评论
        /**
         * Starts empty, so an absent reply list reads as no replies rather than as null.
         */
        private List<Comment> data = new ArrayList<>();//回复列表

        private CommentNewsInfo news;
        /**
         * Counters stay 0 until their setters run.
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

        public CommentNewsInfo getNews() {
            return news;
        }

        public Comment getOrigial() {
            return origial;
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

        public void setNews(CommentNewsInfo news) {
            this.news = news;
        }

        public void setOrigial(Comment origial) {
            this.origial = origial;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

    }
}
