package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.models;

import cn.com.elrotor.mobile.xiangwen.latestfeedback.LatestFeedbackModel;

/**
 * The list part of the xiangwen channel: the latest complaints, page by page, from the complaint
 * service (as on the latest feedback page).
 */
public class XiangWenChannelHomeTsModel extends LatestFeedbackModel {
}
