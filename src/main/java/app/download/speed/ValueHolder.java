package app.download.speed;

/**
 * Mutable box holding one value, which stays null when the no-argument constructor is used.
 */
public class ValueHolder<T> {
    public T value;

    public ValueHolder() {
    }

    public ValueHolder(T value) {
        this.value = value;
    }
}
