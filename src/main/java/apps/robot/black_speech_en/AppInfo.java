/*
 * Holds one entry's title, description and icon resource id, which OtherAppsAdapter reads
 * directly.
 */
package apps.robot.black_speech_en;

public final class AppInfo {
    String description;
    int iconResId;
    String title;

    public AppInfo(String title, String description, int iconResId) {
        this.title = title;
        this.description = description;
        this.iconResId = iconResId;
    }
}
