package androidx.databinding;

/**
 * The data-binding compiler generates this interface in every app (one getter per class with
 * instance binding adapters); the app has none, so it is empty.
 */
public interface DataBindingComponent {
}
