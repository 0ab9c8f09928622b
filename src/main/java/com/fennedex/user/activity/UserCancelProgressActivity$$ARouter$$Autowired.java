/*
 * Fills UserCancelProgressActivity.durationMs from the launching intent's long extra "duration"
 * when ARouter injection runs. If the extra is absent, the field keeps its current value.
 */
package com.fennedex.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserCancelProgressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserCancelProgressActivity substitute = (UserCancelProgressActivity)target;
    substitute.durationMs = substitute.getIntent().getLongExtra("duration", substitute.durationMs);
  }
}
