package sabr.id.gametajwid.server;

/**
 * The server's plain reply to an upload, read from JSON by Gson.
 */
public class APIMessage {
    String message;

    public String getMessage() {
        return message;
    }
}
