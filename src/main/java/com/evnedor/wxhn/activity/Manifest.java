/*
 * Holds the app's custom permission names as string constants inside a nested permission class.
 */
package com.evnedor.wxhn.activity;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "cn.com.elrotor.xhncloud.xinyuhu.permission.MIPUSH_RECEIVE";

    public static final String PUSH_MESSAGE = "cn.com.elrotor.xhncloud.xinyuhu.push.permission.MESSAGE";

    public static final String C2D_MESSAGE = "cn.com.elrotor.xhncloud.xinyuhu.permission.C2D_MESSAGE";
  }
}
