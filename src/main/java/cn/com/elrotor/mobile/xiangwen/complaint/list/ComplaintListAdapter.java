package cn.com.elrotor.mobile.xiangwen.complaint.list;

import cn.com.elrotor.mobile.xiangwen.mycomplaint.MyComplaintRecyclerViewAdapter;

/**
 * The complaint list's rows: complaint items, as in the other complaint lists.
 */
public class ComplaintListAdapter extends MyComplaintRecyclerViewAdapter {
}
