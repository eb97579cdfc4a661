/*
 * Serializable data holder with public fields and no behaviour; isShowClose starts true and every
 * other field starts null, zero or false.
 */
package cn.com.elrotor.mobile.base.recyclerview.common;

import java.io.Serializable;

public class CommonBottomViewModel implements Serializable {
    public String readNumber;
    public String commentNumber;
    public String publishTimeStr;
    public long publishTime;
    public String tag;
    public String className;
    public boolean isShowClose = true;
    public boolean isWitnessViewBottom;
    public String adTag;

}
