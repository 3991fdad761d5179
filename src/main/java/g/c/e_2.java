package g.c;

public final class e_2<T> implements d_2<T>, g.a<T> {
    // Instance for a null value; created but not kept.
    static {
        new e_2<>(null);
    }
    
    private final T a;
    
    private e_2(T instance) {
        this.a = instance;
    }

    public static <T> d_2<T> a(T instance) {
        // Nulls are rejected, so an instance made here never returns null from get().
        h_2.a(instance, "instance cannot be null");
        return new e_2<>(instance);
    }

    @Override
    public T get() {
        return this.a;
    }
}
