// Stands in for the NetEase call kit (com.netease.yunxin.kit.call, com.netease.yunxin.nertc): plain, only the members this app calls; signalling goes through the IM stand-in.
package com.netease.yunxin.nertc.ui.base;

import com.netease.yunxin.kit.call.p2p.model.NECallPushConfig;

import java.io.Serializable;

/**
 * One one-to-one call as its page sees it; travels to the page as an Intent extra
 * (CallKitUI.EXTRA_CALL_PARAM). The push config is only needed to send the invitation, so it
 * does not travel.
 */
public class CallParam implements Serializable {
    private int callType;
    private String callExtraInfo;
    private String calledAccId;
    private String callerAccId;
    private String channelId;
    private boolean called;
    private transient NECallPushConfig pushConfig;

    public int getCallType() {
        return callType;
    }

    public String getCallExtraInfo() {
        return callExtraInfo;
    }

    public String getCalledAccId() {
        return calledAccId;
    }

    public String getCallerAccId() {
        return callerAccId;
    }

    /** Set once the invitation is out (caller) or in (callee). */
    public String getChannelId() {
        return channelId;
    }

    /** True on the callee's side. */
    public boolean isCalled() {
        return called;
    }

    public NECallPushConfig getPushConfig() {
        return pushConfig;
    }

    public static class Builder {
        private final CallParam param = new CallParam();

        public Builder callType(int callType) {
            param.callType = callType;
            return this;
        }

        public Builder callExtraInfo(String callExtraInfo) {
            param.callExtraInfo = callExtraInfo;
            return this;
        }

        public Builder calledAccId(String calledAccId) {
            param.calledAccId = calledAccId;
            return this;
        }

        public Builder callerAccId(String callerAccId) {
            param.callerAccId = callerAccId;
            return this;
        }

        public Builder pushConfig(NECallPushConfig pushConfig) {
            param.pushConfig = pushConfig;
            return this;
        }

        public Builder channelId(String channelId) {
            param.channelId = channelId;
            return this;
        }

        public Builder called(boolean called) {
            param.called = called;
            return this;
        }

        public CallParam build() {
            CallParam copy = new CallParam();
            copy.callType = param.callType;
            copy.callExtraInfo = param.callExtraInfo;
            copy.calledAccId = param.calledAccId;
            copy.callerAccId = param.callerAccId;
            copy.channelId = param.channelId;
            copy.called = param.called;
            copy.pushConfig = param.pushConfig;
            return copy;
        }
    }
}
