/*
 * Mutable holder for three strings, nama, koleksi and rank, each read and written through a plain
 * getter and setter with no checks. The rank is kept as text, not as a number.
 */
package sabr.id.gametajwid.data.model;

public class TopBoard {
    String nama;
    String koleksi;
    String rank;

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getKoleksi() {
        return koleksi;
    }

    public void setKoleksi(String koleksi) {
        this.koleksi = koleksi;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
