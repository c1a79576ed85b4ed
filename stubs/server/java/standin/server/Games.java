// Stand-in for the app's backend: each user's turntable and blind-box state (spins of the day,
// blind-box orders, paid boxes not opened yet, prizes won). GameRoutes answers the app from it.
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class Games {
    /** A blind-box order; it gives a box to open once the payment provider reports it paid. */
    static final class Order {
        final String no;
        boolean paid;

        Order(String no) {
            this.no = no;
        }
    }

    /** A blind-box prize won (record id); a physical one (award_type 1) waits for an address. */
    static final class Prize {
        final int record;
        final JsonObject award;
        final long time;
        String name;
        String mobile;
        String addr;

        Prize(int record, JsonObject award, long time) {
            this.record = record;
            this.award = award;
            this.time = time;
        }
    }

    private static final Map<User, Games> BY_USER = new WeakHashMap<>();

    /** ISO day of the spin counts below. */
    private String day;
    /** Turntable spins taken and extra spins added on that day. */
    int spins;
    int extra;
    /** Paid blind boxes not opened yet. */
    int boxes;
    final List<Order> orders = new ArrayList<>();
    /** Oldest first. */
    final List<Prize> prizes = new ArrayList<>();

    static Games of(User u) {
        synchronized (BY_USER) {
            return BY_USER.computeIfAbsent(u, k -> new Games());
        }
    }

    /** This state with the spin counts of today (a new day starts from zero). */
    Games today() {
        String t = Store.today();
        if (!t.equals(day)) {
            day = t;
            spins = 0;
            extra = 0;
        }
        return this;
    }

    /**
     * The payment provider's notice that the user's open blind-box orders are paid (WeChat Pay and
     * Alipay send it to the real backend; nothing in this stand-in does): each gives one box to
     * open. Returns how many orders it settled.
     */
    public static int paid(StandInServer s, User u) {
        synchronized (s.store) {
            Games g = of(u);
            int n = 0;
            for (Order o : g.orders) {
                if (!o.paid) {
                    o.paid = true;
                    n++;
                }
            }
            g.boxes += n;
            return n;
        }
    }
}
