/*
 * ARouter injector for PoiListActivity: inject fetches the SerializationService, casts target to
 * PoiListActivity and copies its searchKeyword intent extra into keyword.
 */
package com.evnedor.wxhn.gaodemap.lifeservice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PoiListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PoiListActivity substitute = (PoiListActivity)target;
    substitute.keyword = substitute.getIntent().getStringExtra("searchKeyword");
  }
}
