package androidx.databinding;

/**
 * The binding component of this app. No binding adapter here is an instance method, so it has
 * nothing to hand out.
 */
public interface DataBindingComponent {
}
