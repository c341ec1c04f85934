package sabr.id.gametajwid.data.model;

/**
 * The account sent to the server as JSON: the Google identity, the highest unlocked level and the
 * token the server handed out.
 */
public class User {
    String email;
    String nama;
    String uid;
    int level;
    String token;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
