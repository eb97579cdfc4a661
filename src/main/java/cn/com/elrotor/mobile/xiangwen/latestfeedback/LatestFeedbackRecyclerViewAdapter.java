package cn.com.elrotor.mobile.xiangwen.latestfeedback;

import cn.com.elrotor.mobile.xiangwen.mycomplaint.MyComplaintRecyclerViewAdapter;

/**
 * The latest feedback rows: complaint items, as in the other complaint lists.
 */
public class LatestFeedbackRecyclerViewAdapter extends MyComplaintRecyclerViewAdapter {
}
