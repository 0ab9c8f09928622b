/*
 * Copies the "from", "targetId", "targetType" and "targetUid" string extras of the launching
 * Intent into ReportOtherActivity's public fields when ARouter injects it. The "from" extra lands
 * in systemDiagnosis, and an absent extra leaves its field null.
 */
package com.fennedex.discover.report;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReportOtherActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportOtherActivity substitute = (ReportOtherActivity)target;
    substitute.systemDiagnosis = substitute.getIntent().getStringExtra("from");
    substitute.targetId = substitute.getIntent().getStringExtra("targetId");
    substitute.targetType = substitute.getIntent().getStringExtra("targetType");
    substitute.targetUid = substitute.getIntent().getStringExtra("targetUid");
  }
}
