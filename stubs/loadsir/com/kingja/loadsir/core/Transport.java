// Stand-in for LoadSir's Transport: a hook that gets the status page's view to adjust it.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
