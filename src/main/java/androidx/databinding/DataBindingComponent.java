package androidx.databinding;

/**
 * The app's binding component. Every @BindingAdapter in the app is static, so it declares no
 * adapter getters.
 */
public interface DataBindingComponent {
}
