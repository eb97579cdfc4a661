package cn.com.elrotor.mobile.common.router.versionupdate;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface UpdateAppService extends IProvider {
    /**
     * @param context
     * @param isAuto       是否是自动
     * @param isSilent     是否是静默下载
     * @param isForUpgrde  是否是强制更新
     * @param isForeground 是否是就绪状态
     */
    void checkForUpdate(final AppCompatActivity context, final boolean isAuto, final boolean isSilent, boolean isForUpgrde, boolean isForeground);
}
