// Stands in for the data-binding compiler's output androidx.databinding.DataBindingComponent (empty: the app's binding adapters are all static).
package androidx.databinding;

public interface DataBindingComponent {
}
