// Empty: Robolectric 4.18.1 names this SDK 36 class.
package android.app.wallpaper;

/**
 * Declares no members, so callers can only name or create it.
 */
public class WallpaperDescription {
}
