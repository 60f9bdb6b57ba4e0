// Stand-in for the host: Robolectric 4.18.1's wallpaper shadow names this API 36 class, which
// android-all 35 lacks; without it the first WallpaperManager call fails.
package android.app.wallpaper;

/**
 * The body is empty: the class only has to exist so it can be loaded.
 */
public final class WallpaperDescription {
}
