// Stand-in for the support library's FragmentTransaction (shrunk name android.support.v4.b.v), on the framework's FragmentTransaction.
package android.support.v4.b;

import android.app.FragmentTransaction;

public class v {
    private final FragmentTransaction transaction;

    v(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** replace */
    public v a(int containerViewId, l fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    /** commit */
    public int a() {
        return transaction.commit();
    }
}
