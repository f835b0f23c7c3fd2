/*
 * Stand-in for Fabric, which starts crash reporting (a cloud service, not reachable here): it
 * starts nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
