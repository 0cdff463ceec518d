// Stand-in for data binding's DataBindingComponent under its shrunk name android.a.d_2, extending android.databinding.DataBindingComponent.
package android.a;

import android.databinding.DataBindingComponent;

public interface d_2 extends DataBindingComponent {
}
