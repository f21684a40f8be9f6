// Stand-in for the game's server, which is not rebuilt here. It keeps what it is told in memory
// and computes every answer from that. Start: java stubs/server/ru/solberen/server/GameServer.java PORT
// (it listens on 127.0.0.1:PORT); the game reaches it through the "PHPPath" setting.
//
// Protocol: an HTTP POST of URL-encoded form fields to any path; the field "op" names the
// operation; CR, LF and "|" in values are kept as spaces. The answer is plain UTF-8 text, one
// value a line; table rows are "|"-separated.
// Operations with nick and pw, except readac, answer HTTP 403 for an unknown nick or a wrong
// password; an unknown op or a bad number answers HTTP 400.
//   linkwt | linkstat                      0
//   stat1 runs, installs                   0 (added to game starts and new players)
//   stat2 likes, name                      0 (likes added; name is the last liker)
//   stat3 hands, sessions, won, lost       0 (added to the game figures)
//   readstat                               8 lines: starts, new players, likes, last liker,
//                                          hands, sessions, won, lost
//   res | resac nick, country, city, sex, score, r1, r2
//                                          the place of the new result among all results (res)
//                                          or account results (resac): 1 + results scoring as
//                                          much or more
//   kols tab                               number of results: tab 2 all, tab 3 account
//   top10 tab                              10 lines place|nick|country|city|score|sex, best
//                                          first (ties: earlier first); empty rows -|#||||
//   create nick, pw, email, city, country1, country2, sex, dater, r01..r06
//                                          0 created, 1 nick taken, 2 failed (empty nick or pw);
//                                          r04 (DiDs) is not taken: a new account has 0
//   readac nick, pw                        1 (no such account or wrong pw), or 0 then 12 lines:
//                                          email, city, country1, country2, sex, dater, r01,
//                                          r02, r03, r04 (DiDs), r05, r06 (as created)
//   kolac                                  number of accounts
//   readdids nick, pw                      the DiDs balance
//   savedids nick, pw, dids                0 (dids, signed, added), or 1 and no change when the
//                                          balance would fall below 0
//   readlics nick, pw, part                80 Y/N licence flags of part 1 or 2
//   savelics nick, pw, part, lics          0, or 1 and no change when lics is not 80 Y/N flags
//   place game, rating                     1 + the game's records rated higher
//   actop10 game                           10 lines nick|country1|sex|city|rating of the accounts
//                                          with a record, best first; empty rows ||||0
//   pay key                                the licence price in DiDs: PRICE (0 would be: not for sale)
//   showadv key                            the advert flag ADVERTS (Y or N)
//   demo yes, no                           the no key: the freeware check always refuses
//   readgame nick, pw, game                0 then kon, konl, score, best, sessions, rating, r1,
//                                          r2 (all 0 before the first save)
//   savegame nick, pw, game, kon, konl, score, best, sessions, rating, r1, r2
//                                          0
// A new account has 0 DiDs and all licence flags N.
package ru.solberen.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GameServer {
    public static final int PRICE = 100;
    static final String ADVERTS = "Y";

    static final class Account {
        String pw, email, city, country1, country2, sex, dater, r01, r02, r03;
        int dids, r05, r06;
        String[] lics = {"N".repeat(80), "N".repeat(80)};
        Map<String, String[]> games = new HashMap<>();
    }

    static final class Result {
        String nick, country, city, sex;
        int score;
    }

    private static HttpServer server;
    private static Map<String, Account> accounts;
    private static List<Result> results, acResults;
    private static int starts, newPlayers, likes, hands, sessions, won, lost;
    private static String liker;

    public static void main(String[] args) throws IOException {
        int port = start(Integer.parseInt(args[0]));
        System.out.println("game server stand-in on http://127.0.0.1:" + port + "/");
    }

    /** Starts with nothing held, on 127.0.0.1:port (0: a free port); returns the port. */
    public static synchronized int start(int port) throws IOException {
        accounts = new LinkedHashMap<>();
        results = new ArrayList<>();
        acResults = new ArrayList<>();
        starts = newPlayers = likes = hands = sessions = won = lost = 0;
        liker = "";
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", GameServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private static void handle(HttpExchange ex) throws IOException {
        Map<String, String> f = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String p : body.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) f.put(p.substring(0, i), URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8)
                    .replaceAll("[\r\n|]", " "));
        }
        int code = 200;
        String answer;
        try {
            synchronized (GameServer.class) {
                answer = answer(f);
            }
            if (answer == null) {
                code = 403;
                answer = "";
            }
        } catch (IllegalArgumentException | NullPointerException e) {
            code = 400;
            answer = "";
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    private static int num(Map<String, String> f, String k) {
        return Integer.parseInt(f.get(k).trim());
    }

    /** The answer to one request; null when the account's nick or password is wrong. */
    static String answer(Map<String, String> f) {
        String op = String.valueOf(f.get("op"));
        Account a = accounts.get(f.getOrDefault("nick", ""));
        boolean known = a != null && a.pw.equals(f.get("pw"));
        switch (op) {
            case "linkwt": case "linkstat": return "0";
            case "stat1": starts += num(f, "runs"); newPlayers += num(f, "installs"); return "0";
            case "stat2": likes += num(f, "likes"); liker = f.get("name"); return "0";
            case "stat3":
                hands += num(f, "hands"); sessions += num(f, "sessions"); won += num(f, "won"); lost += num(f, "lost");
                return "0";
            case "readstat":
                return String.join("\n", "" + starts, "" + newPlayers, "" + likes, liker,
                        "" + hands, "" + sessions, "" + won, "" + lost);
            case "res": case "resac": {
                Result r = new Result();
                r.score = num(f, "score");
                r.nick = f.get("nick"); r.country = f.get("country"); r.city = f.get("city"); r.sex = f.get("sex");
                List<Result> l = op.equals("res") ? results : acResults;
                int place = 1 + (int) l.stream().filter(o -> o.score >= r.score).count();
                l.add(r);
                return "" + place;
            }
            case "kols": return "" + (num(f, "tab") == 2 ? results.size() : num(f, "tab") == 3 ? acResults.size() : 0);
            case "top10": {
                List<Result> l = new ArrayList<>(num(f, "tab") == 3 ? acResults : results);
                l.sort(Comparator.comparingInt((Result r) -> -r.score));
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < 10; i++) {
                    Result r = i < l.size() ? l.get(i) : null;
                    b.append(r == null ? "-|#||||"
                            : (i + 1) + "|" + r.nick + "|" + r.country + "|" + r.city + "|" + r.score + "|" + r.sex).append('\n');
                }
                return b.toString();
            }
            case "create": {
                String nick = f.getOrDefault("nick", ""), pw = f.getOrDefault("pw", "");
                if (accounts.containsKey(nick)) return "1";
                if (nick.isEmpty() || pw.isEmpty()) return "2";
                a = new Account();
                a.pw = pw; a.email = f.get("email"); a.city = f.get("city"); a.country1 = f.get("country1");
                a.country2 = f.get("country2"); a.sex = f.get("sex"); a.dater = f.get("dater");
                a.r01 = f.get("r01"); a.r02 = f.get("r02"); a.r03 = f.get("r03"); a.r05 = num(f, "r05"); a.r06 = num(f, "r06");
                accounts.put(nick, a);
                return "0";
            }
            case "readac":
                if (!known) return "1";
                return String.join("\n", "0", a.email, a.city, a.country1, a.country2, a.sex, a.dater,
                        a.r01, a.r02, a.r03, "" + a.dids, "" + a.r05, "" + a.r06);
            case "kolac": return "" + accounts.size();
            case "place": {
                double rating = Double.parseDouble(f.get("rating"));
                return "" + (1 + records(f.get("game")).stream().filter(g -> rating(g) > rating).count());
            }
            case "actop10": {
                List<Map.Entry<String, Account>> l = new ArrayList<>(accounts.entrySet());
                l.removeIf(e -> !e.getValue().games.containsKey(f.get("game")));
                l.sort(Comparator.comparingDouble(e -> -rating(e.getValue().games.get(f.get("game")))));
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < 10; i++) {
                    if (i >= l.size()) {
                        b.append("||||0\n");
                        continue;
                    }
                    Account x = l.get(i).getValue();
                    b.append(l.get(i).getKey()).append('|').append(x.country1).append('|').append(x.sex).append('|')
                            .append(x.city).append('|').append(rating(x.games.get(f.get("game")))).append('\n');
                }
                return b.toString();
            }
            case "pay": return "" + PRICE;
            case "showadv": return ADVERTS;
            case "demo": return f.getOrDefault("no", "N");
            case "readdids": case "savedids": case "readlics": case "savelics": case "readgame": case "savegame":
                return known ? own(op, a, f) : null;
            default: throw new IllegalArgumentException(op);
        }
    }

    /** The operations on one's own account, once nick and password are right. */
    private static String own(String op, Account a, Map<String, String> f) {
        switch (op) {
            case "readdids": return "" + a.dids;
            case "savedids": {
                int d = num(f, "dids");
                if (a.dids + d < 0) return "1";
                a.dids += d;
                return "0";
            }
            case "readlics": return a.lics[part(f)];
            case "savelics": {
                int p = part(f);
                String l = f.getOrDefault("lics", "");
                if (!l.matches("[YN]{80}")) return "1";
                a.lics[p] = l;
                return "0";
            }
            case "readgame": {
                String[] g = a.games.getOrDefault(f.get("game"), new String[] {"0", "0", "0", "0", "0", "0", "0", "0"});
                return "0\n" + String.join("\n", g);
            }
            default: {
                String[] g = new String[8];
                String[] k = {"kon", "konl", "score", "best", "sessions", "rating", "r1", "r2"};
                for (int i = 0; i < 8; i++) g[i] = i == 5 ? "" + Double.parseDouble(f.get(k[i])) : "" + num(f, k[i]);
                a.games.put(f.get("game"), g);
                return "0";
            }
        }
    }

    private static int part(Map<String, String> f) {
        int p = num(f, "part");
        if (p != 1 && p != 2) throw new IllegalArgumentException("part " + p);
        return p - 1;
    }

    private static List<String[]> records(String game) {
        List<String[]> l = new ArrayList<>();
        for (Account a : accounts.values()) if (a.games.containsKey(game)) l.add(a.games.get(game));
        return l;
    }

    private static double rating(String[] g) {
        return Double.parseDouble(g[5]);
    }
}
