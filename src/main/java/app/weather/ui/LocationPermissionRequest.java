/*
 * Requests the coarse and fine location permissions through the stored ActivityResultLauncher.
 * Each call builds a fresh two-element array, and both classId branches launch the same request.
 */
package app.weather.ui;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationPermissionRequest implements Function0 {
    public final ActivityResultLauncher<String[]> launcher;
    public final int classId;

    public LocationPermissionRequest(ActivityResultLauncher<String[]> launcher, int i) {
        this.classId = i;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                // Coarse comes before fine, and the launcher gets both in a single launch call
                // rather than one call per permission.
                String[] array = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
                this.launcher.launch(array);
                break;
            }
            default: {
                String[] array = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
                this.launcher.launch(array);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
