/*
 * Copies six string extras from the launching Intent into the matching public fields of a
 * BandlePhone activity when ARouter injection runs. It must run after the activity has its Intent
 * and before those fields are read. Any extra that was not sent leaves its field null.
 */
package cn.com.elrotor.loginutil.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BandlePhone$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BandlePhone substitute = (BandlePhone)target;
    substitute.uid = substitute.getIntent().getStringExtra("uid");
    substitute.screenName = substitute.getIntent().getStringExtra("screen_name");
    substitute.profileImageUrl = substitute.getIntent().getStringExtra("profile_image_url");
    substitute.loginType = substitute.getIntent().getStringExtra("logintype");
    substitute.openId = substitute.getIntent().getStringExtra("openid");
    substitute.unionId = substitute.getIntent().getStringExtra("unionid");
  }
}
