/*
 * Tab event fixed at index 3, shown only when tabNumber exceeds 0.
 */
package com.fennedex.android.common.event;

public class MineTabEvent extends MainTabEvent{
    public MineTabEvent(int tabNumber) {
        super(tabNumber>0,3,tabNumber);
    }
}
