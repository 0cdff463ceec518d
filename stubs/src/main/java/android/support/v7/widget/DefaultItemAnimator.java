// Stand-in for the support library's DefaultItemAnimator (android.support.v7.widget.DefaultItemAnimator); the stand-in RecyclerView does not animate items.
package android.support.v7.widget;

/**
 * Animates nothing.
 */
public class DefaultItemAnimator {
}
