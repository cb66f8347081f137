// Stand-in for the eventos venue map library (tokyo.eventos.livemap): one point of interest (a booth).
package tokyo.eventos.livemap.entity.venue;

public class EMVenuePoiEntity {
    private final int id;
    private boolean favorite;

    public EMVenuePoiEntity(int id, boolean favorite) {
        this.id = id;
        this.favorite = favorite;
    }

    public int getId() { return id; }

    public boolean isFavorite() { return favorite; }

    public void setFavorite(boolean favorite) { this.favorite = favorite; }
}
