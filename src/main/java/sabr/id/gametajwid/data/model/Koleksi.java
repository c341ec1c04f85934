/*
 * Mutable holder for one account's collection record: email, a koleksi string, server message and
 * status, a token, a counter, a level, and five int slots. Each field has a plain getter and
 * setter with no checks. Any value is stored as given, including null strings. counter and level
 * have no initializer, so they read 0 until set.
 */
package sabr.id.gametajwid.data.model;

public class Koleksi {
    String email;
    String koleksi;
    String message;
    String status;
    String token;
    int counter;
    int level;
    //save koleksi
    int idbn = -1;
    /**
     * Like idbn, these slots start at -1 rather than Java's default 0. A slot never passed to its
     * setter returns -1 from its getter, which a reader can tell apart from a stored 0.
     */
    int idl = -1;
    int iql = -1;
    int izh = -1;
    int ikh = -1;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getKoleksi() {
        return koleksi;
    }

    public void setKoleksi(String koleksi) {
        this.koleksi = koleksi;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getIdbn() {
        return idbn;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setIdbn(int idbn) {
        this.idbn = idbn;
    }

    public int getIdl() {
        return idl;
    }

    public void setIdl(int idl) {
        this.idl = idl;
    }

    public int getIql() {
        return iql;
    }

    public void setIql(int iql) {
        this.iql = iql;
    }

    public int getIzh() {
        return izh;
    }

    public void setIzh(int izh) {
        this.izh = izh;
    }

    public int getIkh() {
        return ikh;
    }

    public void setIkh(int ikh) {
        this.ikh = ikh;
    }
}
