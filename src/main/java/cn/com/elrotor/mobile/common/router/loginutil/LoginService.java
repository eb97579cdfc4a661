/*
 * Service contract, found through ARouter's IProvider, for loading images into an ImageView from a
 * resource id or a URL, with flag and size variants.
 */
package cn.com.elrotor.mobile.common.router.loginutil;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 *IProvider必须是一个接口，接口中定义服务方法
 */
public interface LoginService extends IProvider {
    /**
     * Takes a resource id plus a boolean flag whose effect is left to the implementation.
     */
    void loadImageWithFlag(Context context, ImageView imageView, int resource, boolean isRecycle);

    void loadImageFromUrl(Context context, ImageView imageView, String imageurl);

    void loadImageWithSize(Context context, ImageView imageView, int resource, int size);
}
