// Stand-in for the unidentifiable picker library's request (g.f.a.g.c), under the names the app calls.
package g.f.a.g;

public class c {
    /** 1 pictures only, 2 videos only, 0 both. */
    public int kind;
    public int maxCount = 1;
    public int requestCode;

    /** Pictures only. */
    public void P() {
        kind = 1;
    }

    /** Videos only. */
    public void V() {
        kind = 2;
    }

    /** At most n items. */
    public void R(int n) {
        maxCount = n;
    }

    /** The request code handed back in the result. */
    public void S(int k) {
        requestCode = k;
    }
}
