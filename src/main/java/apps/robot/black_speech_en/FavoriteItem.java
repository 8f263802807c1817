package apps.robot.black_speech_en;

public final class FavoriteItem {
    String subtitle;
    String title;

    /**
     * Argument order is title, then subtitle.
     */
    public FavoriteItem(String str, String str2) {
        this.title = str;
        this.subtitle = str2;
    }
}
