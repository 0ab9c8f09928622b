/*
 * Callback that hands back one namespace's list of charge options once they have been read, so the
 * receiver can tell which of the charge lists arrived.
 */
package com.fennedex.user.listener;

import com.fennedex.base.bean.ChargeOptionsBean;

import java.util.List;

/**
 * 收费选项读取完成，namespace 为 TextCharge / VoiceCharge / VideoCharge
 */
public interface OnChargeLoadSuccess {
    void onChargeLoadFinish(String namespace, List<ChargeOptionsBean> list);
}
