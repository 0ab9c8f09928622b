/*
 * FileProvider subclass whose AUTHORITY is a format pattern with one string placeholder.
 */
package com.fennedex.android.common.upgrade.provider;

import androidx.core.content.FileProvider;

public class UpgradeFileProvider extends FileProvider {

    public static final String AUTHORITY = "%s.UpgradeFileProvider";
}
