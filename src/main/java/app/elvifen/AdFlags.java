/*
 * Holds two global boolean ad-state flags, both starting false.
 */
package app.elvifen;

public class AdFlags {
    public static boolean adPaused = false;

    public static boolean adLoading = false;
}
