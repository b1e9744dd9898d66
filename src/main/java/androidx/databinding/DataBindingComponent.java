package androidx.databinding;

/**
 * Written by hand in place of the interface the data-binding compiler generates. It would hold a
 * getter per class that declares BindingAdapter instance methods; this app has none, so it is empty.
 */
public interface DataBindingComponent {
}
