// Stand-in for XXPermissions' OnPermissionCallback: told which permissions were granted or denied.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all: every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: at least one was denied for good (no rationale to show any more). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
