package com.vm.android.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the live wallpaper in preview on a 1080x1920 surface, lets frames run three seconds and
 * prints the camera and the scene.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperStart {
    @Test
    public void start() throws Exception {
        WallpaperHost host = new WallpaperHost(true, 1080, 1920);
        host.run(3000);
        System.out.println(host.service.getEngine().getCamera());
        System.out.println(WallpaperHost.describe(host.scene()));
    }
}
