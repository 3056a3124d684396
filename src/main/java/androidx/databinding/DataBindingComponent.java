package androidx.databinding;

/**
 * Generated at build time from the binding adapters. Every adapter in this app is static, so the
 * component has no getters.
 */
public interface DataBindingComponent {
}
