/*
 * Only gives the base module's circle crop a name in this package; the constructor passes the
 * context straight through.
 */
package cn.com.elrotor.mobile.common.utils;

import android.content.Context;

/**
 * Glide transformation that crops an image to a circle (the base module's, under this name).
 */
public class CircleTransform extends cn.com.elrotor.mobile.base.util.CircleTransform {

    public CircleTransform(Context context) {
        super(context);
    }
}
