/*
 * data has no default, and AudioPresenter shows a missing list as an empty one.
 */
package cn.com.elrotor.mobile.wxhn.speech.audio.bean;

import java.util.List;

import cn.com.elrotor.mobile.network.beans.BaseBean;

/**
 * The server's answer to the today's news call: one batch of the list.
 */
public class TodayNewsPackage extends BaseBean {
    public List<TodayNews> data;
}
