/*
 * Shows or hides the soft keyboard for a given view through the system InputMethodManager. Both
 * methods return without doing anything when the view is null.
 */
package com.fennedex.android.common.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具类
 **/
public class InputMethodUtils {

    /**
     * 显示软键盘
     *
     * @param context       上下文
     * @param editText      edittext
     */
    public static void showInputMethod(Context context, View editText){
        if (editText == null) {
            return;
        }
        // Focus is requested first because the input method attaches to the focused view, and
        // showSoftInput acts on that view.
        editText.requestFocus();
        InputMethodManager inputMethodManager= (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard as a non-forced request, so the system may decline
        // to show it.
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 隐藏软键盘
     *
     * @param context   上下文
     * @param view      view
     */
    public static void hideInputMethod(Context context, View view){
        if (view == null) {
            return;
        }
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The hide request is skipped when the input method manager reports it is not active.
        if (imm.isActive()){
            // The window token identifies the window to hide the keyboard from, so any view
            // attached to that window works; flags of 0 request no special hide behaviour.
            imm.hideSoftInputFromWindow( view.getWindowToken() , 0);
        }
    }

}
