// Stand-in for Xiaomi push's MiPushMessage: a pushed message (no Xiaomi channel runs here).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
}
