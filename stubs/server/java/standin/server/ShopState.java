// Stand-in for the app's backend: the store's own state of one user (avatar pendants owned, payment
// orders). Handlers run under the store's lock; of() is synchronized for callers from outside.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ShopState {
    /** A payment order (VIP plan or event gift bag); paid only by the payment provider's notice (paid). */
    public static final class Order {
        public final String no;
        /** "vip" or "gift". */
        public final String kind;
        /** VIP plan id or gift bag id. */
        public final int ref;
        /** The plan or gift bag of shop.json. */
        final JsonObject item;
        public final String amount;
        /** 1 WeChat Pay, 2 Alipay. */
        public final int pay;
        public boolean paid;

        Order(String no, String kind, JsonObject item, String amount, int pay) {
            this.no = no;
            this.kind = kind;
            this.ref = item.get("id").getAsInt();
            this.item = item;
            this.amount = amount;
            this.pay = pay;
        }
    }

    private static final Map<User, ShopState> BY_USER = new WeakHashMap<>();

    /** Owned pendants (shop.json ids). */
    public final Set<Integer> pendants = new LinkedHashSet<>();
    public final List<Order> orders = new ArrayList<>();

    private ShopState() {
    }

    public static synchronized ShopState of(User u) {
        return BY_USER.computeIfAbsent(u, k -> new ShopState());
    }

    /** Whether a paid order of this kind and ref exists. */
    public boolean paid(String kind, int ref) {
        for (Order o : orders) {
            if (o.paid && o.kind.equals(kind) && o.ref == ref) {
                return true;
            }
        }
        return false;
    }

    /**
     * The payment provider's notice that the user paid his newest open shop order (WeChat Pay and
     * Alipay send it to the real backend; nothing in this stand-in does): a gift bag's sticker sets
     * become the user's, a VIP plan makes him VIP for its days more. Returns how many orders it
     * settled, 1 or 0 when none is open.
     */
    public static int paid(StandInServer s, User u) {
        synchronized (s.store) {
            List<Order> orders = of(u).orders;
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order o = orders.get(i);
                if (o.paid) {
                    continue;
                }
                o.paid = true;
                if (o.kind.equals("vip")) {
                    u.vip = 1;
                    u.vipTime = Math.max(u.vipTime, Store.now()) + o.item.get("days").getAsInt() * 86400L;
                } else {
                    for (JsonElement set : o.item.getAsJsonArray("stickers")) {
                        u.stickerSets.add(set.getAsInt());
                    }
                }
                return 1;
            }
            return 0;
        }
    }
}
