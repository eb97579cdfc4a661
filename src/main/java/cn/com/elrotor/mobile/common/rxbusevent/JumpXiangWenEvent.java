package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Asks the news screen to switch to the xiangwen column.
 */
public class JumpXiangWenEvent {
}
