/*
 * Service contract that lets other modules create the wenzheng Fragment and get its detail and
 * comment classes, returned as raw Class objects.
 */
package cn.com.elrotor.mobile.common.router.zhengwu;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 问政 跨组件交互
 */
public interface WenZhengFragmentService extends IProvider {

    Fragment createFragment(Context context);

    Class getDetailClass();

    Class getCommentClass();
}
