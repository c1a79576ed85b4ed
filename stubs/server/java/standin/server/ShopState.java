// Stand-in for the app's backend: the store's own state of one user (avatar pendants owned, payment
// orders). Handlers run under the store's lock; of() is synchronized for callers from outside.
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ShopState {
    /** A payment order (VIP plan or event gift bag). No payment service reaches this server, so none is ever paid. */
    public static final class Order {
        public final String no;
        /** "vip" or "gift". */
        public final String kind;
        /** VIP plan id or gift bag id. */
        public final int ref;
        public final String amount;
        /** 1 WeChat Pay, 2 Alipay. */
        public final int pay;
        public boolean paid;

        Order(String no, String kind, int ref, String amount, int pay) {
            this.no = no;
            this.kind = kind;
            this.ref = ref;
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
}
