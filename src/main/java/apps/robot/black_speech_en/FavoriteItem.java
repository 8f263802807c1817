/*
 * Holds a favorite's title and subtitle, read directly by FavoritesAdapter.
 */
package apps.robot.black_speech_en;

public final class FavoriteItem {
    String subtitle;
    String title;

    public FavoriteItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
