// Stand-in for the game's server (the files under Constants.baseURL): accounts in memory, on loopback.
package sabr.id.gametajwid.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Start: java -cp CLASSES:gson.jar sabr.id.gametajwid.stubserver.GameServer PORT */
public class GameServer {
    static final String[] CATEGORIES = {"idbn", "idl", "iql", "izh", "ikh"};
    static final String[] NAMES = {"Idgham Bighunnah", "Idgham Bilaghunnah", "Iqlab", "Izh-har", "Ikhfa'"};

    /** A request body: the fields of User and Koleksi that the server reads. */
    static class Request {
        String email, nama, token, koleksi;
        int level, counter;
    }

    static class Account {
        String email, nama, token;
        int level;
        int[] counts = new int[5];

        int total() {
            int sum = 0;
            for (int count : counts) {
                sum += count;
            }
            return sum;
        }
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /** In order of registration, which breaks ties on the board. */
    final List<Account> accounts = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        GameServer game = new GameServer();
        server.createContext("/game/", game::handle);
        server.start();
        System.out.println("GameServer on http://127.0.0.1:" + port + "/game/");
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String file = path.substring(path.lastIndexOf('/') + 1);
        Request in = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(),
                StandardCharsets.UTF_8), Request.class);
        if (in == null) {
            in = new Request();
        }
        Object out;
        int status = 200;
        switch (file) {
            case "asyncemail.php": out = connect(in); break;
            case "asyncdata.php": out = store(in, "Sinkronisasi berhasil"); break;
            case "asyncadd.php": out = store(in, "Koleksi berhasil ditambahkan"); break;
            case "topboard.php": out = board(); break;
            case "userboard.php": out = userRow(in); break;
            default: status = 404; out = message("Tidak ditemukan", "gagal");
        }
        byte[] body = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    Map<String, Object> connect(Request in) {
        if (in.email == null || in.email.isEmpty()) {
            return message("Email kosong", "gagal");
        }
        Account account = find(in.email, null);
        if (account == null) {
            account = new Account();
            account.email = in.email;
            account.nama = in.nama;
            account.level = Math.max(1, in.level);
            account.token = UUID.randomUUID().toString().replace("-", "");
            accounts.add(account);
            Map<String, Object> out = message("Akun berhasil terhubung", "sukses");
            out.put("token", account.token);
            out.put("level", account.level);
            return out;
        }
        Map<String, Object> out = message("Akun sudah pernah terhubung", "sukses");
        out.put("token", account.token);
        out.put("level", account.level);
        StringBuilder summary = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            summary.append(i > 0 ? ", " : "").append(NAMES[i]).append(' ').append(account.counts[i]);
            out.put(CATEGORIES[i], account.counts[i]);
        }
        out.put("koleksi", summary.toString());
        return out;
    }

    /** Stores the level (when given) and the count of the named category. */
    Map<String, Object> store(Request in, String done) {
        Account account = find(null, in.token);
        int category = List.of(CATEGORIES).indexOf(in.koleksi);
        if (account == null || category < 0) {
            return message(account == null ? "Token tidak dikenal" : "Koleksi tidak dikenal", "gagal");
        }
        if (in.level > 0) {
            account.level = in.level;
        }
        account.counts[category] = in.counter;
        return message(done, "sukses");
    }

    List<Map<String, Object>> board() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Account account : ranked()) {
            if (rows.size() == 5) {
                break;
            }
            rows.add(row(account, rows.size() + 1));
        }
        return rows;
    }

    /** The account with this email and token, or null (JSON null) when unknown. */
    Map<String, Object> userRow(Request in) {
        Account account = find(in.email, null);
        if (account == null || !account.token.equals(in.token)) {
            return null;
        }
        return row(account, ranked().indexOf(account) + 1);
    }

    List<Account> ranked() {
        List<Account> sorted = new ArrayList<>(accounts);
        sorted.sort((a, b) -> b.total() - a.total());
        return sorted;
    }

    Map<String, Object> row(Account account, int rank) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("nama", account.nama);
        row.put("koleksi", String.valueOf(account.total()));
        row.put("rank", String.valueOf(rank));
        return row;
    }

    Account find(String email, String token) {
        for (Account account : accounts) {
            if (account.email.equals(email) || account.token.equals(token)) {
                return account;
            }
        }
        return null;
    }

    static Map<String, Object> message(String text, String status) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("message", text);
        out.put("status", status);
        return out;
    }
}
