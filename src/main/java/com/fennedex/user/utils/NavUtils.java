/*
 * Guards NavController navigation and back-stack pops so they run only when the controller's
 * current destination matches the id the caller expects; otherwise the request is dropped and
 * logged. Both guards read getCurrentDestination first, so a null destination counts as a
 * mismatch.
 */
package com.fennedex.user.utils;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

public class NavUtils {
    private static final String TAG = "NavUtils";

    /**
     * Shorthand for the five-argument overload with no argument bundle and no NavOptions.
     */
    public static void navigateSafe(@NonNull NavController controller, @IdRes int currentId, @IdRes int resId) {
        navigateSafe(controller, currentId, resId, null, null);
    }

    public static void navigateSafe(@NonNull NavController controller, @IdRes int currentId, @IdRes int resId,
                                    @Nullable Bundle args, @Nullable NavOptions navOptions) {
        // A mismatch happens, for example, when a second tap arrives after the first has already
        // moved away from currentId, so the duplicate navigation is skipped.
        if (controller.getCurrentDestination() != null && controller.getCurrentDestination().getId() == currentId) {
            controller.navigate(resId, args, navOptions);
        } else {
            Log.e(TAG, "NavController navigate failed !!! controller.getCurrentDestination() = " + controller.getCurrentDestination());
        }
    }

    public static void popBackStack(@NonNull NavController controller, @IdRes int currentId) {
        NavDestination currentDestiNation = controller.getCurrentDestination();
        String label;
        // The label is built only for the failure log; a null destination logs a fixed placeholder
        // instead.
        if (currentDestiNation == null) {
            label = "Label NULL";
        } else {
            label = String.valueOf(currentDestiNation.getLabel());
        }
        Log.d(TAG, "popBackStack currentId = " + currentId);
        // Pops one entry only while currentId is still on top, so a repeated back request does
        // nothing after the first pop.
        if (currentDestiNation != null && currentDestiNation.getId() == currentId) {
            controller.popBackStack();
        } else {
            Log.d(TAG, "popBackStack failed, label =  " + label);
        }
    }
}
