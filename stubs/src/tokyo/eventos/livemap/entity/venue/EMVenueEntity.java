// Stand-in for the eventos venue map library (tokyo.eventos.livemap): the venue data (none is read by
// the app; the map shows the booths in EMConstants.BOOTHS).
package tokyo.eventos.livemap.entity.venue;

public class EMVenueEntity {
}
