package apps.robot.black_speech_en;

public final class AppInfo {
    String description;
    int iconResId;
    String title;

    /**
     * Argument order is title, description, icon resource id.
     */
    public AppInfo(String str, String str2, int i) {
        this.title = str;
        this.description = str2;
        this.iconResId = i;
    }
}
