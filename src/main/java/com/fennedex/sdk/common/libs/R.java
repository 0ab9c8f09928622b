package com.fennedex.sdk.common.libs;

public final class R {
    private R() {
    }
}
