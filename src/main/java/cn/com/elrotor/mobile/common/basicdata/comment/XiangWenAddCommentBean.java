package cn.com.elrotor.mobile.common.basicdata.comment;

import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

/**
 * The answer to a new xiangwen comment; message tells the outcome.
 */
@NotProguard
public class XiangWenAddCommentBean extends BaseBean {
}
