/*
 * Service contract for handling incoming Uris; decoding their parameters can throw
 * UnsupportedEncodingException, which callers must handle.
 */
package cn.com.elrotor.mobile.common.router.umeng;

import android.net.Uri;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.io.UnsupportedEncodingException;

public interface IUmengService extends IProvider {

    void handleUmengUri(Uri uri);

    void decodeUriParams(Uri uri) throws UnsupportedEncodingException;
}
