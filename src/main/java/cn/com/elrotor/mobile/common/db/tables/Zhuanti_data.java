package cn.com.elrotor.mobile.common.db.tables;

/**
 * A news item of a topic tab, stored like a news list item.
 */
public class Zhuanti_data extends News_list {
}
