// Stand-in for OPPO (Heytap) push's HeytapPushManager: init does nothing, the OPPO channel is not available here.
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {
    public static void init(Context context, boolean needLog) {
    }
}
