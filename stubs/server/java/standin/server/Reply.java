// Stand-in for the app's backend: the answer envelope {"code":200,"msg":"...","data":...}.
package standin.server;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Reply {
    public static final int OK = 200;
    /** Asked for a logged-in user without a valid token. */
    public static final int NOT_LOGGED_IN = 401;

    final int code;
    final String msg;
    final Object data;

    private Reply(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static Reply ok(Object data) {
        return new Reply(OK, "success", data);
    }

    public static Reply fail(int code, String msg) {
        return new Reply(code, msg, null);
    }

    /** Paged list: {"list":[...],"total":n}. */
    public static Reply page(Object list, int total) {
        return ok(map("list", list, "total", total));
    }

    /** One page of a list by the request's page (from 1) and size: {"list":[...],"total":n}. */
    public static Reply slice(java.util.List<?> all, Request r, int defaultSize) {
        int size = Math.max(1, r.integer("size", defaultSize));
        int from = (Math.max(1, r.integer("page", 1)) - 1) * size;
        return page(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())), all.size());
    }

    /** Ordered map from key, value, key, value ... */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Thrown by a handler (or Request.user()) to answer a failure at once. */
    public static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final Reply reply;

        public Failure(int code, String msg) {
            super(msg, null, false, false);
            reply = fail(code, msg);
        }
    }
}
