// Stand-in for the eventos venue map library (tokyo.eventos.livemap): the globals the app sets before
// opening the map.
package tokyo.eventos.livemap.constant;

import java.util.HashMap;

import tokyo.eventos.livemap.view.EMPoiView;

public class EMConstants {
    public static String API_DOMAIN;
    public static String API_PATH;
    public static String USER_UUID;
    public static String LANGUAE_CODE;
    public static int DIVISION_ID;
    /** Booth id -> moduleId, contentId, id, html, favorite ("true"/"false"). */
    public static HashMap<String, HashMap<String, String>> BOOTHS = new HashMap<>();
    public static EMPoiView.FavoriteListener favoriteListener;
}
