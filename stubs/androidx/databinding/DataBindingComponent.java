/*
 * Stand-in for androidx.databinding.DataBindingComponent (androidx data binding runtime, not
 * served): the component passed through to the binding classes; this app defines no adapters
 * on it.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
