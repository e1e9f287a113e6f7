/*
 * Works out one value for an Alert, chosen by kind when it is invoked.
 */
package app.alerter;

import com.alrevia.kipslms.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlertLazyValue extends Lambda implements Function0 {
    public final int kind;
    public final Alert alert;

    public AlertLazyValue(Alert alert, int kind) {
        super(0);
        this.kind = kind;
        this.alert = alert;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.alert.findViewById(R.id.vAlertContentContainer);
            default:
                // For any kind other than 0 the result is the physical height minus the usable
                // height minus the cutout offset. For example, 2400 - 2200 - 80 = 120.
                return Integer.valueOf((Alert.getPhysicalScreenHeight(this.alert) - Alert.getUsableScreenHeight(this.alert)) - Alert.getCutoutOffset(this.alert));
        }
    }
}
