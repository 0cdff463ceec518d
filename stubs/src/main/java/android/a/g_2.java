// Stand-in for data binding's ViewDataBinding under its shrunk name android.a.g_2, extending the stand-in android.databinding.ViewDataBinding.
package android.a;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public abstract class g_2 extends ViewDataBinding {

    protected g_2(d_2 bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** executeBindings */
    protected abstract void b();

    /** hasPendingBindings */
    public abstract boolean c();

    @Override
    protected final void executeBindings() {
        b();
    }

    @Override
    public final boolean hasPendingBindings() {
        return c();
    }

    /** executePendingBindings */
    public void a() {
        executePendingBindings();
    }

    /** requestRebind */
    protected void f() {
        requestRebind();
    }

    /** setRootTag */
    protected void a(View view) {
        setRootTag(view);
    }

    /** mapBindings */
    protected static Object[] a(d_2 bindingComponent, View root, int numBindings, b_2 includes, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /** IncludedLayouts */
    public static class b_2 extends IncludedLayouts {

        public b_2(int bindingCount) {
            super(bindingCount);
        }

        /** setIncludes */
        public void a(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            setIncludes(index, layouts, indexes, layoutIds);
        }
    }
}
