/*
 * Copies the launching Intent's "uid" string extra into UserPageActivity's mUid field when ARouter
 * injection runs on that activity, after fetching a SerializationService through ARouter.
 */
package com.fennedex.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserPageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserPageActivity substitute = (UserPageActivity)target;
    substitute.mUid = substitute.getIntent().getStringExtra("uid");
  }
}
