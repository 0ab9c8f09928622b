/*
 * Holds string keys for conversation actions, deleting or sticking, grouped under Action.
 */
package com.fennedex.im.chat.constants;

/**
 * 描述：静态常量Key
 */

public class Constant {

    static public class Action {
        public static final String ACTION_DELETE = "conversation/action/delete";
        public static final String ACTION_STICK = "conversation/action/stick";

    }
}
