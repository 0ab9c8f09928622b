/*
 * When ARouter injects RichCharmLevelActivity, this copies the "type" string extra from the
 * launching intent straight into the activity's type field, so that field must be reachable from
 * this class.
 */
package com.fennedex.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RichCharmLevelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RichCharmLevelActivity substitute = (RichCharmLevelActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    
  }
}
