/*
 * Holds one shared, changeable base address for server requests.
 */
package sabr.id.gametajwid;

public class Constants {

    public static String baseURL = "https://server.example/game/";
}
