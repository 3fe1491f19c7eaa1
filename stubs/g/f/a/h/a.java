// Stand-in for the unidentifiable picker library's result (g.f.a.h.a), under the names the app calls.
package g.f.a.h;

import java.util.ArrayList;

import g.f.a.g.b;

public class a {
    private final int requestCode;
    private final ArrayList<b> items;

    public a(int requestCode, ArrayList<b> items) {
        this.requestCode = requestCode;
        this.items = items;
    }

    /** Whether something was picked. */
    public boolean d() {
        return !items.isEmpty();
    }

    /** The request code of the request. */
    public int c() {
        return requestCode;
    }

    /** The picked items. */
    public ArrayList<b> b() {
        return items;
    }
}
