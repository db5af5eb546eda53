package androidx.databinding;

/**
 * The component the data-binding compiler writes for an app; this app's layouts use no binding
 * adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
