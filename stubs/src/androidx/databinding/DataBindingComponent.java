// Stand-in for the androidx.databinding runtime: the component type handed to bindings (always null here).
package androidx.databinding;

public interface DataBindingComponent {
}
