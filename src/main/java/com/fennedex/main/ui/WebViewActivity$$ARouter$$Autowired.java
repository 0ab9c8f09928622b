/*
 * Copies the launching Intent's extras into a WebViewActivity's fields when inject is called with
 * that activity: the "url" and "title" strings, and the "close" boolean, which keeps its current
 * field value when the extra is absent.
 */
package com.fennedex.main.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

@SuppressWarnings("ALL")
public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a WebViewActivity.
    WebViewActivity substitute = (WebViewActivity)target;
    substitute.mUrl = substitute.getIntent().getStringExtra("url");
    substitute.mTitle = substitute.getIntent().getStringExtra("title");
    substitute.mClose = substitute.getIntent().getBooleanExtra("close", substitute.mClose);
  }
}
