package com.fennedex.android.data;

public final class R {

    private R() {
    }
}
