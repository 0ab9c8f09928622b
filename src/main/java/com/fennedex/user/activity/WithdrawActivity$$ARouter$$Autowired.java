/*
 * Looks up ARouter's SerializationService, then copies the launching intent's "id" string extra
 * into WithdrawActivity.mId; the activity's ARouter inject call runs this before onCreate reads
 * mId.
 */
package com.fennedex.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithdrawActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithdrawActivity substitute = (WithdrawActivity)target;
    substitute.mId = substitute.getIntent().getStringExtra("id");
    
  }
}
