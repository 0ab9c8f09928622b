package com.fennedex.android.common.event;

public class PostTabEvent extends MainTabEvent{
    public PostTabEvent(int tabNumber) {
        super(tabNumber>0,1,tabNumber);
    }
}
