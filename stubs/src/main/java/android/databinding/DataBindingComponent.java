// Stand-in for data binding's DataBindingComponent (android.databinding.DataBindingComponent); the app has no binding adapters, so it has no members.
package android.databinding;

public interface DataBindingComponent {
}
