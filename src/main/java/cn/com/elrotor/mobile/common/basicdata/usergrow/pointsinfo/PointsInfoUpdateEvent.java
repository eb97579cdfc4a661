package cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo;

/**
 * Posted when the points info has been updated.
 */
public class PointsInfoUpdateEvent {
}
