/*
 * Tab event fixed at index 2, shown only when tabNumber exceeds 0.
 */
package com.fennedex.android.common.event;

public class MessageTabEvent extends MainTabEvent{
    public MessageTabEvent(int tabNumber) {
        super(tabNumber>0,2,tabNumber);
    }
}
