/*
 * Drives the wallpaper engine through the visibility and surface calls that Android would make,
 * then checks whether the engine's textures are loaded and whether the engine is running. Each
 * test begins from a host that was built in preview on a 1080x1920 surface and is already visible.
 */
package com.vm.android.wallpaper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.vm.android.host.WallpaperHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** When the wallpaper's engine releases its resources, and how a new surface reloads them. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperEngineTest {
    private WallpaperHost host;

    /**
     * Runs before each test, so no test sees textures or flags that another test changed.
     */
    @Before
    public void start() throws Exception {
        host = new WallpaperHost(true, 1080, 1920);
    }

    /**
     * Returns true only if the texture manager holds at least one texture and every texture
     * reports loaded. An empty list counts as not loaded, so a manager that dropped all its
     * textures also gives false.
     */
    private boolean loaded() {
        boolean all = true;
        for (org.andengine.opengl.c.a_2 texture : host.service.z().textures()) {
            all &= texture.isLoaded();
        }
        return all && !host.service.z().textures().isEmpty();
    }

    @Test
    public void reloadOptionOffReleasesOnPauseAndANewSurfaceReloads() {
        assertTrue(loaded());
        ((Gles2WallpaperService) host.service).reloadNeeded = true;
        // With reloadNeeded set, hiding the wallpaper must unload the textures.
        host.engine.onVisibilityChanged(false);
        assertFalse(loaded());
        host.engine.onVisibilityChanged(true);
        // Becoming visible again does not restart the engine on its own; it stays stopped until
        // the new surface below arrives.
        assertFalse(host.service.getEngine().isRunning());
        host.surface(1080, 1920);
        assertTrue(loaded());
        assertTrue(host.service.getEngine().isRunning());
    }

    @Test
    public void previewToggleReleasesOnResumeAndWaitsForASurface() {
        // In preview, hiding keeps the textures loaded.
        host.engine.onVisibilityChanged(false);
        assertTrue(loaded());
        // Sets the preview flag of the attached engine wrapper to false between pause and resume,
        // so the resume below runs in non-preview mode.
        ReflectionHelpers.setField(ReflectionHelpers.getField(host.engine, "mIWallpaperEngine"), "mIsPreview", false);
        host.engine.onVisibilityChanged(true);
        assertFalse(loaded());
        assertTrue(((Gles2WallpaperService) host.service).waitingForSurface);
        assertFalse(host.service.getEngine().isRunning());
        host.surface(1080, 1920);
        assertTrue(loaded());
        assertTrue(host.service.getEngine().isRunning());
    }
}
