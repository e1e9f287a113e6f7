/*
 * Turns on the light status bar appearance bit; using that bit as the mask leaves all other
 * appearance bits unchanged.
 */
package app.alerter;

import android.view.WindowInsetsController;

public abstract class WindowInsetsUtil {
    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }
}
