/*
 * Copies the launching intent's extras into WebPageActivity's routed fields when ARouter injects
 * it. The "dbID" extra goes into newsId and "isShowTitle" into showTitle.
 */
package cn.com.elrotor.mobile.xhnnews.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebPageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebPageActivity substitute = (WebPageActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.content = substitute.getIntent().getStringExtra("content");
    substitute.newsId = substitute.getIntent().getStringExtra("dbID");
    // getBooleanExtra falls back to the field's own value, so a missing extra leaves showTitle at
    // its initializer, false.
    substitute.showTitle = substitute.getIntent().getBooleanExtra("isShowTitle", substitute.showTitle);
  }
}
