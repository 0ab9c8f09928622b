/*
 * Fills LoginMobilePasswdActivity's public mParamMobile field with the launching intent's "mobile"
 * string extra when ARouter.inject is called on that activity; the field is public so this
 * same-package class can assign it.
 */
package com.fennedex.android.login.ailiao.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginMobilePasswdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginMobilePasswdActivity substitute = (LoginMobilePasswdActivity)target;
    substitute.mParamMobile = substitute.getIntent().getStringExtra("mobile");
  }
}
